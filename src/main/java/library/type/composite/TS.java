package library.type.composite;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.DTM;
import library.type.primitive.ID;

/**
 * Time Stamp : the TS data type consists of at most two components : time
 * component (DTM) and time stamp/data quality. The time stamp/data quality
 * component is sometimes referred to as "degree of precision" and allows a time
 * stamp that originated with another time stamp to retain information relating
 * to the precision of that time stamp (HL7)
 *
 */
public class TS extends AbstractType implements Composite {

    /**
     * Index 0 holds the time (DTM) and index 1 the degree of precision. The date/time getters read
     * only index 0.
     */
    private Type[] data;// DTM and ID

    private int delimiteur;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public TS(final Message message) {
        super(message);

        this.data = new Type[2];

        this.data[0] = new DTM(message); //Time
        this.data[1] = new ID(message); // Degree of Precision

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
        // '|' and '^' are regex metacharacters for String.split, so they are bracketed or escaped.
        // Other delimiters are used as a regex directly.
        if (c == '|') {
            s = "[|]";
        } else if (c == '^') {
            s = "\\^";
        } else {
            s = String.valueOf(c);
        }

        final String[] fields;

        fields = newData.split(s);

        for (int i = 0; i < fields.length; i++) {

            // Unlike the other composites, empty fields are skipped. With '^', "^X" leaves the
            // time unchanged and sets only the precision.
            if (fields[i].length() > 0) {

                switch (i) {

                    case 0:
                        ((DTM) this.data[i]).setValue(fields[i]);
                        break;

                    case 1:
                        ((ID) this.data[i]).setValue(fields[i]);
                        break;

                    default:
                        break;

                }

            }

        }//fin for

    }

    /**
     * The getters read the time text as digits laid out YYYYMMDDHHMMSS. Each one returns null when
     * the text is too short to hold its part. For example, an 8-character value yields year, month
     * and day, but getHour returns null. parseInt throws NumberFormatException if the selected
     * characters are not digits.
     */
    public Integer getYear() {

        final String s = this.data[0].toString();

        if (s != null) {
            final int taille = s.length();

            if (taille >= 4) {
                // Year is characters 0 to 3.
                return Integer.parseInt(s.substring(0, 4));
            }
        }

        return null;
    }

    public Integer getMonth() {

        final String s = this.data[0].toString();

        if (s != null) {
            final int taille = s.length();

            if (taille >= 6) {
                // Month is characters 4 and 5, so at least 6 characters are needed.
                return Integer.parseInt(s.substring(4, 6));
            }
        }

        return null;
    }

    public Integer getDay() {

        final String s = this.data[0].toString();

        if (s != null) {
            final int taille = s.length();

            if (taille >= 8) {
                return Integer.parseInt(s.substring(6, 8));
            }
        }

        return null;
    }

    public Integer getHour() {

        final String s = this.data[0].toString();

        if (s != null) {
            final int taille = s.length();

            if (taille >= 10) {
                // Hour is characters 8 and 9. Minute and second follow in pairs at 10 and 12.
                return Integer.parseInt(s.substring(8, 10));
            }
        }

        return null;
    }

    public Integer getMinute() {

        final String s = this.data[0].toString();

        if (s != null) {
            final int taille = s.length();

            if (taille >= 12) {
                return Integer.parseInt(s.substring(10, 12));
            }
        }

        return null;
    }

    public Integer getSecond() {

        final String s = this.data[0].toString();

        if (s != null) {
            final int taille = s.length();

            if (taille >= 14) {
                return Integer.parseInt(s.substring(12, 14));
            }
        }

        return null;
    }

}// fin de la classe
