package library.structure.groupe;

import java.util.ArrayList;
import java.util.HashMap;

import library.structure.Structure;
import library.structure.groupe.messages.Message;
import library.structure.segment.GenericSegment;

/**
 * Classe abstraite implémentant toutes les méthodes de
 * l'interface <code>Group</code>.
 * <p>
 * Les classes dérivées déclarent les structures qu'elles contiennent, en
 * indiquant pour chacune si elle est obligatoire et si elle se répète.
 * <p>
 * En plus des méthodes de l'interface publiques, cette classe ajoute
 * deux méthodes :
 * <UL>
 * <LI><CODE>protected add( Class, boolean, boolean )</CODE>
 * <LI><CODE>protected add( Structure )</CODE>
 * </UL>
 * qui permettent l'ajout des nouvelles structures à la structure parente : la
 * première déclare une classe de structure, la seconde ajoute une instance
 * déjà créée dans la liste des structures de même nom.
 *
 */
public abstract class AbstractGroup
        implements Group {

    /**
     * Liste contenant les noms de toutes les structures du groupe.
     */
    private ArrayList noms;

    /**
     * HashMap avec comme clé les noms des classes de structure, et en
     * valeur les classes du groupe.
     */
    private HashMap classes;


    /**
     * HashMap avec comme clé les noms des classes de structure, et en
     * valeur un booléen indiquant si la structure est obligatoire ou non.
     */
    private HashMap facultatif;

    /*
     * HashMap avec comme clé les noms des classes de structure, et en
     * valeur un booléen indiquant si le groupe est répétitif ou non.
     */
    private HashMap repeter;

    /**
     * HashMap avec comme clé les noms des classes de structure et en
     * valeur une ArrayList contenant les dites structures.
     */
    private HashMap structures;


    /**
     * Agrégation contenant le groupe parent.
     */
    private Group parent;

    //<editor-fold defaultstate="collapsed" desc="Constructeurs">
    /**
     * Constructeur de classe par défaut, ne contenant rien.
     */
    protected AbstractGroup() {
        // Starts empty with no parent, so getParent returns null unless a subclass overrides it.
        noms = new ArrayList();
        structures = new HashMap();
        facultatif = new HashMap();
        repeter = new HashMap();
        classes = new HashMap();
    }

    /**
     * Constructeur de classe liant un groupe parent aux nouveaux
     * éléments insérés dans les colléctions.
     *
     * @param parent   le groupe parent
     */
    protected AbstractGroup(Group parent) {
        this.parent = parent;
        noms = new ArrayList();
        structures = new HashMap();
        facultatif = new HashMap();
        repeter = new HashMap();
        classes = new HashMap();
    }
    //</editor-fold>

    /**
     * Retourne la première répétition de la structure nommée.
     */
    @Override
    public Structure get(String name) {
        return get(name, 0);
    }

    /**
     * Retourne la répétition demandée de la structure nommée. Si elle suit
     * immédiatement les répétitions existantes, une nouvelle instance
     * générique est créée et ajoutée ; au-delà, null est retourné.
     */
    @Override
    public Structure get(String name, int rep) {
        // The name must have been declared with add(Class, boolean, boolean). An undeclared name
        // has no list and fails here.
        ArrayList list = (ArrayList) structures.get(name);
        Structure s = null;
        // With two stored repetitions, rep 0 and 1 return them and rep 2 creates and appends a
        // third. Rep 3 returns null and adds nothing.
        if (rep < list.size()) {
            s = (Structure) list.get(rep);
        } else if (rep == list.size()) {
            // The new instance is a GenericSegment or a GenericGroup chosen from the declared
            // class, not an instance of the declared class itself.
            Class c = (Class) classes.get(name);
            if (GenericSegment.class.isAssignableFrom(c)) {
                s = new GenericSegment(this, name);
            } else if (GenericGroup.class.isAssignableFrom(c)) {
                s = new GenericGroup(this, name);
            }
            list.add(s);
        }
        return s;
    }

    @Override
    public boolean isRequired(String nom) {
        // The stored flag is add's second argument, and true means required. An undeclared name
        // unboxes null and throws NullPointerException.
        return (Boolean) facultatif.get(nom);
    }

    @Override
    public boolean isRepeating(String nom) {
        // An undeclared name unboxes null and throws NullPointerException.
        return (Boolean) repeter.get(nom);
    }

    @Override
    public String[] getNames() {
        // Names come back in declaration order, including suffixed duplicates such as ROL2.
        String[] s = new String[ noms.size() ];
        for (int i = 0; i < noms.size(); i++) {
            s[i] = (String) noms.get(i);
        }
        return s;
    }

    /**
     * Retourne le délimiteur du groupe à l'indice donné.
     *
     * @param i l'indice du délimiteur
     * @return le délimiteur
     */
    @Override
    public char getDelimiteur(int i) {
        // Until setDelimiteurs runs, the array is { '|', '^' }. An index past its end throws
        // ArrayIndexOutOfBoundsException.
        return delimiteurs[i];
    }

    /**
     * Tableau de caractères servant à stocker les délimiteurs du groupe.
     */
    private char[] delimiteurs = new char[]{ '|', '^' };

    /**
     * Méthode pour changer la liste des délimiteurs de la structure.
     */
    protected void setDelimiteurs( char[] c ) {
        // Keeps the caller's array itself, so later changes to it show through here.
        delimiteurs = c;
    }

    public Class getClass(String keyName) {
        return (Class) classes.get(keyName);
    }

    /**
     * Méthode générique pour obtenir le nom de la structure, soit le nom
     * de sa classe sans le paquetage.
     */
    @Override
    public String getName() {
        // Uses the runtime class, so a subclass reports its own name, for example ADT_A01.
        return getName(getClass());
    }

    /**
     * Getter pour le nom d'une classe spécifique, mais sans que
     * les occurrences multiples soient gérées.
     */
    private String getName(Class c) {
        String nomComplet = c.getName();
        int locPt = nomComplet.lastIndexOf('.');
        // Keeps only what follows the last dot, so a nested class keeps its Outer$Inner form.
        String nom = nomComplet.substring(locPt + 1, nomComplet.length());
        return nom;
    }

    /**
     * @return le nom assigné
     */
    protected String add(Class c, boolean facultatif, boolean repeter) {
        String nom = getName(c);
        // Duplicate names get a numeric suffix starting at 2. Declaring ROL twice yields ROL, then
        // ROL2; a third time gives ROL3. Callers must use the returned name.
        if (nameExists(nom)) {
            String newName = nom;
            for (int ii = 2; nameExists(newName); ii++) {
                newName = nom + ii;
            }
            nom = newName;
        }
        // Appending keeps noms in declaration order.
        noms.add(nom);
        this.facultatif.put(nom, new Boolean(facultatif));
        this.repeter.put(nom, new Boolean(repeter));
        classes.put(nom, c);
        structures.put(nom, new ArrayList());
        return nom;
    }

    /**
     * @return le nom de la structure
     */
    protected String add(Structure grp) {
        // The instance is filed under its own getName(). That name must already be declared, or
        // the missing list throws NullPointerException.
        String nom = grp.getName();
        ArrayList list = (ArrayList) structures.get(nom);
        list.add(grp);
        structures.put(nom, list);
        return nom;
    }

    /**
     * Verification pour déterminer si le nom entré en argument existe dans
     * le HashMap<code>classes</code> interne de la classe.
     *
     * @param name le nom recherché
     */
    private boolean nameExists(String name) {
        boolean exists = false;
        if (classes.get(name) != null) {
            exists = true;
        }
        return exists;
    }

    /**
     * @return le parent du groupe
     */
    @Override
    public Group getParent() {
        return parent;
    }

    /**
     * @return le message contenant le groupe
     */
    @Override
    public Message getMessage() {
        Structure s = this;
        // Climbs parent by parent up to the message; a group with no message above it gives null.
        while (s != null && !Message.class.isAssignableFrom(s.getClass())) {
            s = s.getParent();
        }
        return (Message) s;
    }
}
