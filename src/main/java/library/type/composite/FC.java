package library.type.composite;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.IS;

/**
 * Financial Class: This component contains the subcomponents: Financial Class
 * Code (IS) and Effective Date (TS).
 */
public class FC extends AbstractType implements Composite {

    private Type[] data;

    /**
     * Constructor that creates the data structure.
     *
     * @param message the parent component of this data
     */
    public FC(final Message message) {
        super(message);
        this.data = new Type[2];

        this.data[0] = new IS(message, 64); // financial class code
        this.data[1] = new TS(message); // effective date
    }

}//fin de la classe
