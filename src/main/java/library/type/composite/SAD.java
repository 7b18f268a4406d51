package library.type.composite;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.ST;

/**
 * Street Address: This component contains the subcomponents: Street Or Mailing
 * Address (ST), Street Name (ST), and Dwelling Number (ST).
 */
public class SAD extends AbstractType implements Composite {

    /**
     * Three street-address slots, filled by position in setValue. The getters below read fixed
     * indices 0 to 2.
     */
    private Type[] data;

    private int delimiteur;

    public SAD(final Message message) {

        super(message);
        this.data = new Type[3];

        this.data[0] = new ST(message); // Street Or Mailing Address
        this.data[1] = new ST(message); // Street Name
        this.data[2] = new ST(message); // Dwelling Number

    }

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
        // '|' and '^' are regex metacharacters for String.split and must be bracketed or escaped.
        // Other delimiters are passed through as a regex.
        if (c == '|') {
            s = "[|]";
        } else if (c == '^') {
            s = "\\^";
        } else {
            s = String.valueOf(c);
        }

        final String[] fields;

        // With '^', "A^^B" gives ["A", "", "B"], so the middle component is set to empty. "A^^"
        // gives only ["A"] because trailing empty strings are dropped, and components 1 and 2 keep
        // their earlier values.
        fields = newData.split(s);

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

                // Extra fields beyond three are ignored.
                default:
                    break;

            }

        }//fin for
       
    }//fin setValue

    public ST getStreet() {
        return (ST) this.data[0];
    }

    public ST getStreetName() {
        return (ST) this.data[1];
    }

    public ST getDwellingNumber() {
        return (ST) this.data[2];
    }

}//fin de la classe
