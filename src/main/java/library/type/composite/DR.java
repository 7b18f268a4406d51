package library.type.composite;

import java.util.regex.Pattern;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;

/**
 * Date/Time Range: This component contains the subcomponents: Range Start
 * Date/Time (TS) and Range End Date/Time (TS).
 */
public class DR extends AbstractType implements Composite {

    private Type[] data;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public DR(final Message message) {
        super(message);
        this.data = new Type[2];

        this.data[0] = new TS(message); // range start date/time
        this.data[1] = new TS(message); // range end date/time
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

                // Both components are composites, parsed at the next
                // delimiter level.
                case 0:
                    ((TS) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                case 1:
                    ((TS) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                // Fields beyond the second are ignored.
                default:
                    break;

            }

        }//fin for

    }//fin setValue

}//fin de la classe
