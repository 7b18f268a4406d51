package library.type.composite;

import java.util.regex.Pattern;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.ID;
import library.type.primitive.IS;
import library.type.primitive.ST;

/**
 * Extended Composite ID Number and Name for Persons: This component contains
 * the subcomponents: ID Number (ST), Family Name (FN), Given Name (ST), Second
 * and Further Given Names or Initials Thereof (ST), Suffix (ST), Prefix (ST),
 * Degree (IS), Source Table (IS), Assigning Authority (HD), Name Type Code
 * (ID), Identifier Check Digit (ST), Check Digit Scheme (ID), Identifier Type
 * Code (ID), Assigning Facility (HD), Name Representation Code (ID), Name
 * Context (CE), Name Validity Range (DR), Name Assembly Order (ID), Effective
 * Date (TS), Expiration Date (TS), Professional Suffix (ST), Assigning
 * Jurisdiction (CWE) and Assigning Agency or Department (CWE).
 */
public class XCN extends AbstractType implements Composite {

    private Type[] data;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public XCN(final Message message) {
        super(message);
        this.data = new Type[23];

        this.data[0] = new ST(message); // ID number
        this.data[1] = new FN(message); // family name
        this.data[2] = new ST(message); // given name
        this.data[3] = new ST(message); // second and further given names or initials thereof
        this.data[4] = new ST(message); // suffix
        this.data[5] = new ST(message); // prefix
        this.data[6] = new IS(message, 360); // degree
        this.data[7] = new IS(message, 297); // source table
        this.data[8] = new HD(message); // assigning authority
        this.data[9] = new ID(message, 200); // name type code
        this.data[10] = new ST(message); // identifier check digit
        this.data[11] = new ID(message, 61); // check digit scheme
        this.data[12] = new ID(message, 203); // identifier type code
        this.data[13] = new HD(message); // assigning facility
        this.data[14] = new ID(message, 465); // name representation code
        this.data[15] = new CE(message); // name context
        this.data[16] = new DR(message); // name validity range
        this.data[17] = new ID(message, 444); // name assembly order
        this.data[18] = new TS(message); // effective date
        this.data[19] = new TS(message); // expiration date
        this.data[20] = new ST(message); // professional suffix
        this.data[21] = new CWE(message); // assigning jurisdiction
        this.data[22] = new CWE(message); // assigning agency or department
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

            // FN, HD, CE, DR, TS and CWE are composites, parsed at the next
            // delimiter level. ST, IS and ID take their field whole.
            switch (i) {

                case 0:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 1:
                    ((FN) this.data[i]).setValue(fields[i], delimiteur + 1);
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

                case 5:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 6:
                    ((IS) this.data[i]).setValue(fields[i]);
                    break;

                case 7:
                    ((IS) this.data[i]).setValue(fields[i]);
                    break;

                case 8:
                    ((HD) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                case 9:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 10:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 11:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 12:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 13:
                    ((HD) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                case 14:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 15:
                    ((CE) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                case 16:
                    ((DR) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                case 17:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 18:
                    ((TS) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                case 19:
                    ((TS) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                case 20:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 21:
                    ((CWE) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                case 22:
                    ((CWE) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                // Fields beyond the twenty-third are ignored.
                default:
                    break;

            }

        }//fin for

    }//fin setValue

}//fin de la classe
