package library.type.composite;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.ID;
import library.type.primitive.IS;
import library.type.primitive.ST;

/**
 * Extended Person Name: This component contains the subcomponents.
 * Family Name (FN)
 */
public class XPN extends AbstractType implements Composite {

    private Type[] data;
    private int delimiteur;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public XPN(final Message message) {
        super(message);
        // 14 slots in fixed order. setValue casts each index to the type built here, so the two
        // must be changed together.
        this.data = new Type[14];

        // FN is a composite and is parsed at the next delimiter level in setValue.
        this.data[0] = new FN(message);
        this.data[1] = new ST(message);//givenNames
        this.data[2] = new ST(message); //secondAndFurtherGivenNamesOrInitialsThereof
        this.data[3] = new ST(message);//suffix
        this.data[4] = new ST(message);//prefix
        this.data[5] = new IS(message, 360);//degree
        this.data[6] = new ID(message, 200);//name type code
        this.data[7] = new ID(message, 465);//name representation code
        this.data[8] = new CE(message);
        this.data[9] = new DR(message);
        this.data[10] = new ID(message, 444);
        this.data[11] = new TS(message);
        this.data[12] = new TS(message);
        this.data[13] = new ST(message);
    }

    /**
     * Returns the internal array itself, so callers share the live components.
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
        // '|' and '^' are regex metacharacters for String.split, hence the bracket and escape.
        // Other delimiters go to split as a regex unchanged.
        if (c == '|') {
            s = "[|]";
        } else if (c == '^') {
            s = "\\^";
        } else {
            s = String.valueOf(c);
        }

        final String[] fields;

        // Trailing empty fields are dropped. With '^', "A^B^^" sets only components 0 and 1, and
        // the rest keep their previous values.
        fields = newData.split(s);

        for (int i = 0; i < fields.length; i++) {

            switch (i) {

                case 0:
                    ((FN) this.data[i]).setValue(fields[i], this.delimiteur + 1);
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
                    ((IS) this.data[i]).setValue(fields[i]);
                    break;

                case 6:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 7:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                // CE, DR and the TS values at 11 and 12 are composites and get delimiteur + 1. ST,
                // IS and ID slots take the field whole.
                case 8:
                    ((CE) this.data[i]).setValue(fields[i], this.delimiteur + 1);
                    break;

                case 9:
                    ((DR) this.data[i]).setValue(fields[i], this.delimiteur + 1);
                    break;

                case 10:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 11:
                    ((TS) this.data[i]).setValue(fields[i], this.delimiteur + 1);
                    break;

                case 12:
                    ((TS) this.data[i]).setValue(fields[i], this.delimiteur + 1);
                    break;

                case 13:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                // Fields beyond the fourteenth are ignored.
                default:
                    break;

            }//fin switch

        }//fin for

    }//fin setValue

    /**
     * Named getters exist only for indices 0 to 2. The others are read through getComponent.
     */
    public FN getFamilyName() {
        return (FN) this.data[0];
    }

    public ST getGivenName() {
        return (ST) this.data[1];
    }

    public ST getSecondAndFurtherGivenNamesOrInitialsThereof() {
        return (ST) this.data[2];
    }

}//fin de la classe
