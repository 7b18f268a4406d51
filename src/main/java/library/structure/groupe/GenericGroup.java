package library.structure.groupe;

/**
 * Groupe sans déclaration propre, créé par <code>AbstractGroup.get</code>
 * sous le nom qui lui est demandé.
 */
public class GenericGroup extends AbstractGroup {

    /**
     * Le nom sous lequel le groupe est rangé.
     */
    private final String name;

    public GenericGroup(Group parent, String name) {
        super(parent);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
