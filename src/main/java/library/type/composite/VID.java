package library.type.composite;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.ID;

/**
 * Version Identifier: This component contains the subcomponents: Version ID
 * (ID), Internationalization Code (CE), and International Version ID (CE).
 *
 */
public class VID extends AbstractType implements Composite {

    /**
     * Slot 0 is a primitive ID. Slots 1 and 2 are composite CE values that are split again in
     * setValue.
     */
    private Type[] data;
    private int delimiteur;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public VID(final Message message) {
        super(message);
        this.data = new Type[3];

        this.data[0] = new ID(message, 104); //Version ID
        this.data[1] = new CE(message); //Internationalization Code
        this.data[2] = new CE(message); //International Version ID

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
        final char c = getMessage().getDelimiteur(delimiteur);
        final String s;
        // '|' and '^' are regex metacharacters for String.split and must be bracketed or escaped.
        // Other delimiters go in as a regex.
        if (c == '|') {
            s = "[|]";
        } else if (c == '^') {
            s = "\\^";
        } else {
            s = String.valueOf(c);
        }

        final String[] fields;

        // Trailing empty fields are dropped by split. Components not reached keep their previous
        // values.
        fields = newData.split(s);

        for (int i = 0; i < fields.length; i++) {

            switch (i) {

                // The ID takes its field whole, with no further splitting.
                case 0:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 1:
                    // composite components are parsed with the next delimiter level
                    ((CE) this.data[i]).setValue(fields[i], this.delimiteur + 1);
                    break;

                case 2:
                    ((CE) this.data[i]).setValue(fields[i], this.delimiteur + 1);
                    break;

                // Fields past the third are ignored.
                default:
                    break;

            }

        }//fin for
        
        
    }//fin setValue

}//fin de la classe
