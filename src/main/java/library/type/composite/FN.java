package library.type.composite;

import java.util.regex.Pattern;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.ST;

/**
 * Family Name: This component contains the subcomponents: Surname (ST), Own
 * Surname Prefix (ST), Own Surname (ST), Surname Prefix From Partner/Spouse
 * (ST) and Surname From Partner/Spouse (ST).
 */
public class FN extends AbstractType implements Composite {

    private Type[] data;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public FN(final Message message) {
        super(message);
        this.data = new Type[5];

        this.data[0] = new ST(message); // surname
        this.data[1] = new ST(message); // own surname prefix
        this.data[2] = new ST(message); // own surname
        this.data[3] = new ST(message); // surname prefix from partner/spouse
        this.data[4] = new ST(message); // surname from partner/spouse
    }

    /**
     * Updates the components from a string delimited by the message's
     * delimiter at the given level.
     *
     * @param newData a string representation of the data
     * @param delimiteur the index of the delimiter in the message
     */
    public void setValue(final String newData, final int delimiteur) {

        // Trailing empty fields are dropped by split; components not reached
        // keep their previous values.
        final String[] fields = newData.split(Pattern.quote(String.valueOf(this.getMessage().getDelimiteur(delimiteur))));

        for (int i = 0; i < fields.length; i++) {

            switch (i) {

                case 0:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 1:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 2:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 3:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 4:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                // Fields beyond the fifth are ignored.
                default:
                    break;

            }

        }//fin for

    }//fin setValue

    public ST getSurname() {
        return (ST) this.data[0];
    }

}//fin de la classe
