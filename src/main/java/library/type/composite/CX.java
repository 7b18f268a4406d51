package library.type.composite;

import java.util.regex.Pattern;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.DT;
import library.type.primitive.ID;
import library.type.primitive.ST;

/**
 * Extended Composite ID With Check Digit: This component contains the
 * subcomponents: ID Number (ST), Check Digit (ST), Check Digit Scheme (ID),
 * Assigning Authority (HD), Identifier Type Code (ID), Assigning Facility
 * (HD), Effective Date (DT), Expiration Date (DT), Assigning Jurisdiction
 * (CWE) and Assigning Agency or Department (CWE).
 */
public class CX extends AbstractType implements Composite {

    private Type[] data;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public CX(final Message message) {
        super(message);
        this.data = new Type[10];

        this.data[0] = new ST(message); // ID number
        this.data[1] = new ST(message); // check digit
        this.data[2] = new ID(message, 61); // check digit scheme
        this.data[3] = new HD(message); // assigning authority
        this.data[4] = new ID(message, 203); // identifier type code
        this.data[5] = new HD(message); // assigning facility
        this.data[6] = new DT(message); // effective date
        this.data[7] = new DT(message); // expiration date
        this.data[8] = new CWE(message); // assigning jurisdiction
        this.data[9] = new CWE(message); // assigning agency or department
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

                // HD and CWE are composites, parsed at the next delimiter
                // level.
                case 3:
                    ((HD) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                case 4:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 5:
                    ((HD) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                case 6:
                    ((DT) this.data[i]).setValue(fields[i]);
                    break;

                case 7:
                    ((DT) this.data[i]).setValue(fields[i]);
                    break;

                case 8:
                    ((CWE) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                case 9:
                    ((CWE) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                // Fields beyond the tenth are ignored.
                default:
                    break;

            }

        }//fin for

    }//fin setValue

    public ST getIDNumber() {
        return (ST) this.data[0];
    }

}//fin de la classe
