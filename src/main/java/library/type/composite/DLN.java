package library.type.composite;

import java.util.regex.Pattern;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.DT;
import library.type.primitive.IS;
import library.type.primitive.ST;

/**
 * Driver's License Number: This component contains the subcomponents: License
 * Number (ST), Issuing State, Province, Country (IS) and Expiration Date (DT).
 */
public class DLN extends AbstractType implements Composite {

    private Type[] data;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public DLN(final Message message) {
        super(message);
        this.data = new Type[3];

        this.data[0] = new ST(message); // license number
        this.data[1] = new IS(message, 333); // issuing state, province, country
        this.data[2] = new DT(message); // expiration date
    }

    /**
     * Updates the components from a string delimited by the message's
     * delimiter at the given level.
     *
     * @param newData a string representation of the data
     * @param delimiteur the index of the delimiter in the message
     */
    public void setValue(final String newData, final int delimiteur) {

        final String[] fields = newData.split(Pattern.quote(String.valueOf(this.getMessage().getDelimiteur(delimiteur))));

        for (int i = 0; i < fields.length; i++) {

            switch (i) {

                case 0:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 1:
                    ((IS) this.data[i]).setValue(fields[i]);
                    break;

                case 2:
                    ((DT) this.data[i]).setValue(fields[i]);
                    break;

                // Fields beyond the third are ignored.
                default:
                    break;

            }

        }//fin for

    }//fin setValue

}//fin de la classe
