package library.type.composite;

import java.util.regex.Pattern;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.ID;

/**
 * Message Type: This component contains the subcomponents: Message Code (ID),
 * Trigger Event (ID) and Message Structure (ID).
 */
public class MSG extends AbstractType implements Composite {

    private Type[] data;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public MSG(final Message message) {
        super(message);
        this.data = new Type[3];

        this.data[0] = new ID(message, 76); // message code
        this.data[1] = new ID(message, 3); // trigger event
        this.data[2] = new ID(message, 354); // message structure
    }

    public Type getComponent(final int index) {
        return this.data[index];
    }

    /**
     * Updates the components from a string delimited by the message's
     * delimiter at the given level.
     *
     * @param newData a string representation of the data
     * @param delimiteur the index of the delimiter in the message
     */
    public void setValue(final String newData, final int delimiteur) {

        // "ADT^A01" sets the message code and the trigger event; the message
        // structure keeps its previous value.
        final String[] fields = newData.split(Pattern.quote(String.valueOf(this.getMessage().getDelimiteur(delimiteur))));

        for (int i = 0; i < fields.length; i++) {

            switch (i) {

                case 0:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 1:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 2:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                // Fields beyond the third are ignored.
                default:
                    break;

            }

        }//fin for

    }//fin setValue

}//fin de la classe
