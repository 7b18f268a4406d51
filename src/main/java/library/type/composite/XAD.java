package library.type.composite;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.ID;
import library.type.primitive.IS;
import library.type.primitive.ST;

/**
 * Extended Address: The XAD data type is used to send address information that
 * is to be used primarily to specify the location of the object referred to by
 * that address.
 */
public class XAD extends AbstractType {

    /**
     * The data Structure that contains the components
     */
    private Type[] data;
    private int delimiteur;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public XAD(final Message message) {
        super(message);
        // 14 slots. Each case in setValue casts its slot to the type created here, so changing a
        // type here without changing its case gives a ClassCastException.
        this.data = new Type[14];

        this.data[0] = new SAD(message); //street address
        this.data[1] = new ST(message); //other designation
        this.data[2] = new ST(message); // city
        this.data[3] = new ST(message); // state or province
        this.data[4] = new ST(message); // zip or postal code
        this.data[5] = new ID(message, 399); // country
        this.data[6] = new ID(message, 190); // address type
        this.data[7] = new ST(message); // other geographic designation
        this.data[8] = new IS(message, 289); //county/parish code
        this.data[9] = new IS(message, 288); //census tract
        this.data[10] = new ID(message, 465);// address representation code
        this.data[11] = new DR(message); // address validity range
        this.data[12] = new TS(message); // effective date
        this.data[13] = new TS(message); // expiration date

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
     * custom delimited than supplied
     *
     * @param newData a string representation of the data
     * @param delimiteur the value of the "delimiteur"
     */
    public void setValue(final String newData, final int delimiteur) {
        this.delimiteur = delimiteur;

        final char c = this.getMessage().getDelimiteur(delimiteur);
        final String s;

        // '|' and '^' are regex metacharacters for String.split, so they are bracketed or escaped.
        // Other delimiters are used as a regex unchanged.
        if (c == '|') {
            s = "[|]";
        } else if (c == '^') {
            s = "\\^";
        } else {
            s = String.valueOf(c);
        }

        final String[] fields;

        // Trailing empty fields are dropped, and components past the last present field keep
        // earlier values. An empty field in the middle sets that component to empty.
        fields = newData.split(s);

        for (int i = 0; i < fields.length; i++) {

            switch (i) {

                // SAD is a composite. Its field is split again at the next delimiter level, so
                // street parts are separated by the level below the one used here.
                case 0:
                    ((SAD) this.data[i]).setValue(fields[i], this.delimiteur + 1);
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

                case 5:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 6:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 7:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 8:
                    ((IS) this.data[i]).setValue(fields[i]);
                    break;

                case 9:
                    ((IS) this.data[i]).setValue(fields[i]);
                    break;

                case 10:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                // DR and the two TS dates are composites and are parsed at the next delimiter
                // level, like the street address. The primitives above take their field whole.
                case 11:
                    ((DR) this.data[i]).setValue(fields[i], this.delimiteur + 1);
                    break;

                case 12:
                    ((TS) this.data[i]).setValue(fields[i], this.delimiteur + 1);
                    break;
                    
                case 13:
                    ((TS) this.data[i]).setValue(fields[i], this.delimiteur + 1);
                    break;    
                    
                // Fields beyond the fourteenth are ignored.
                default:
                    break;
            }
        }
    }

    /**
     * The Type that contains the street address info based on get[0]
     *
     * @return the type
     */
    public SAD getStreetAddress() {
        // Named getters cover only indices 0 to 6. The rest are reachable through getComponent.
        return (SAD) this.data[0];
    }

    /**
     * The string that contains the other designation of the address based on
     * get[1]
     *
     * @return the value
     */
    public ST getOtherDesignation() {
        return (ST) this.data[1];
    }

    /**
     * The string that contains the city info based on get[2]
     *
     * @return the string value
     */
    public ST getCity() {
        return (ST) this.data[2];
    }

    /**
     * The string that contains the state info based on get[3]
     *
     * @return the value
     */
    public ST getState() {
        return (ST) this.data[3];
    }

    /**
     * The string that contains the zip/postal code of the address based on
     * get[4]
     *
     * @return the string value
     */
    public ST getPostalCode() {
        return (ST) this.data[4];
    }

    /**
     * The string that contains the country info based on get[5]
     *
     * @return the id value
     */
    public ID getCountry() {
        return (ID) this.data[5];
    }

    /**
     * The string that contains address type info based on get[6]
     *
     * @return the type
     *
     */
    public ID getAddressType() {
        return (ID) this.data[6];
    }

}
