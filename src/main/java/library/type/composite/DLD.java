package library.type.composite;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.IS;

/**
 * Discharge to Location and Date: This component contains the subcomponents:
 * Discharge Location (IS) and Effective Date (TS).
 */
public class DLD extends AbstractType implements Composite {

    private Type[] data;

    /**
     * Constructor that creates the data structure.
     *
     * @param message the parent component of this data
     */
    public DLD(final Message message) {
        super(message);
        this.data = new Type[2];

        this.data[0] = new IS(message, 113); // discharge location
        this.data[1] = new TS(message); // effective date
    }

}//fin de la classe
