package library.type.composite;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.ID;
import library.type.primitive.NM;
import library.type.primitive.ST;

/**
 * Extended Telecommunications Number: The XTN data type allows four additional
 * components to be added to the TN data type. This data type also replaces the
 * TN data type, and later versions of HL7 will not use the TN data type.
 * This component contains the subcomponents: Telephone Number (ST).
 */
public class XTN extends AbstractType implements Composite {

    private Type[] data;
    private int delimiteur;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public XTN(final Message message) {
        super(message);
        // 12 slots, all primitive, so setValue never passes a deeper delimiter level. Each field
        // is stored whole.
        this.data = new Type[12];

        this.data[0] = new ST(message); //phone number formatted
        this.data[1] = new ID(message, 201); //telecom use code
        this.data[2] = new ID(message, 202); // telecom equipment type
        this.data[3] = new ST(message);// email address
        this.data[4] = new NM(message); // country code
        this.data[5] = new NM(message); //area/city code
        this.data[6] = new NM(message); //local number
        this.data[7] = new NM(message); //extension
        this.data[8] = new ST(message); //any text
        this.data[9] = new ST(message); //extension prefix
        this.data[10] = new ST(message); //speed dial code
        this.data[11] = new ST(message); //unformatted telephone number
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public Type[] getComponents() {
        return this.data;
    }

    public Type getComponent(final int index) {
        return this.data[index];
    }

    /**
     * Attempt to update the value based on an implicit data in a string of the
     * methods delimited custom than supplied
     *
     * @param newData a string representation of the data
     * @param delimiteur the value of the "delimiteur" TODO does this parameter
     * serve any real purpose - compare to DTM.setValue()
     *
     */
    public void setValue(final String newData, final int delimiteur) {
        this.delimiteur = delimiteur;

        // TODO can this code be moved to the Composite interface?
        final char c = this.getMessage().getDelimiteur(delimiteur);
        final String s;
        // '|' and '^' are regex metacharacters for String.split and are bracketed or escaped here.
        // Any other delimiter is used as a regex directly.
        if (c == '|') {
            s = "[|]";
        } else if (c == '^') {
            s = "\\^";
        } else {
            s = String.valueOf(c);
        }

        final String[] fields;

        // With '^', "A^^B" sets component 1 to empty and component 2 to "B". Trailing empty fields
        // are dropped, so components after the last non-empty field keep earlier values.
        fields = newData.split(s);

        for (int i = 0; i < fields.length; i++) {

            switch (i) {

                case 0:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 1:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 2:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 3:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                // Components 4 to 7 are NM. Their text is handed to NM.setValue as it is, without
                // being converted here.
                case 4:
                    ((NM) this.data[i]).setValue(fields[i]);
                    break;

                case 5:
                    ((NM) this.data[i]).setValue(fields[i]);
                    break;

                case 6:
                    ((NM) this.data[i]).setValue(fields[i]);
                    break;

                case 7:
                    ((NM) this.data[i]).setValue(fields[i]);
                    break;

                case 8:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 9:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 10:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 11:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                // Fields beyond the twelfth are ignored.
                default:
                    break;
            }
        }
    }

    /**
     * Only the formatted number (index 0) and the email address (index 3) have named getters.
     */
    public ST getPhoneNumber() {
        return (ST) this.data[0];
    }

    public ST getEmailAddress() {
        return (ST) this.data[3];
    }

}//fin de la classe
