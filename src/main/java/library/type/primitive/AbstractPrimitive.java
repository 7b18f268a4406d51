package library.type.primitive;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;

/**
 * Base des types primitifs : la valeur est gardée comme texte, telle
 * qu'elle a été lue.
 */
public abstract class AbstractPrimitive extends AbstractType {

    private String value;

    protected AbstractPrimitive(final Message message) {
        super(message);
    }

    public void setValue(final String value) {
        this.value = value;
    }

    /**
     * @return le texte de la valeur, ou null tant qu'aucune n'a été donnée
     */
    @Override
    public String toString() {
        return this.value;
    }
}
