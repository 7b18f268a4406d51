package library.type.composite;

import java.util.regex.Pattern;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.ID;
import library.type.primitive.ST;

/**
 * Coded With Exceptions: This component contains the subcomponents: Identifier
 * (ST), Text (ST), Name of Coding System (ID), Alternate Identifier (ST),
 * Alternate Text (ST), Name of Alternate Coding System (ID), Coding System
 * Version ID (ST), Alternate Coding System Version ID (ST) and Original Text
 * (ST).
 */
public class CWE extends AbstractType implements Composite {

    private Type[] data;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public CWE(final Message message) {
        super(message);
        this.data = new Type[9];

        this.data[0] = new ST(message); // identifier
        this.data[1] = new ST(message); // text
        this.data[2] = new ID(message, 396); // name of coding system
        this.data[3] = new ST(message); // alternate identifier
        this.data[4] = new ST(message); // alternate text
        this.data[5] = new ID(message, 396); // name of alternate coding system
        this.data[6] = new ST(message); // coding system version ID
        this.data[7] = new ST(message); // alternate coding system version ID
        this.data[8] = new ST(message); // original text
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
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 2:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 3:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 4:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 5:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 6:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 7:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 8:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                // Fields beyond the ninth are ignored.
                default:
                    break;

            }

        }//fin for

    }//fin setValue

}//fin de la classe
