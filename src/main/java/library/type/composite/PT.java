package library.type.composite;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.ID;

/**
 * Processing Type: This component contains the subcomponents: Processing ID (ID) and Processing Mode (ID).
 */
public class PT extends AbstractType implements Composite {

    /**
     * Fixed two-slot layout. setValue fills components by position, so index 0 must stay the
     * Processing ID and index 1 the Processing Mode.
     */
    private Type[] data;
    private int delimiteur;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public PT(final Message message) {
        super(message);
        this.data = new Type[2];

        this.data[0] = new ID(message, 103); // Processing ID
        this.data[1] = new ID(message, 207); // Processing Mode

    }

    /**
     * Returns the internal array itself, so changes a caller makes to its slots change this
     * object.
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
        // '|' and '^' are regex metacharacters for String.split, so they are bracketed or escaped
        // here. Any other delimiter character is used as a regex as it stands.
        if (c == '|') {
            s = "[|]";
        } else if (c == '^') {
            s = "\\^";
        } else {
            s = String.valueOf(c);
        }

        final String[] fields;

        // split drops trailing empty strings, so "A^" yields one field and component 1 keeps
        // whatever value it held before. Empty input yields one empty field.
        fields = newData.split(s);

        for (int i = 0; i < fields.length; i++) {

            switch (i) {

                case 0:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                case 1:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                // Fields beyond the second are ignored.
                default:
                    break;

            }

        }//fin for

    }

}
