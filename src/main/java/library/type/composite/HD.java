package library.type.composite;

import java.util.regex.Pattern;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.ID;
import library.type.primitive.IS;
import library.type.primitive.ST;

/**
 * Hierarchic Designator: This component contains the subcomponents: Namespace
 * ID (IS), Universal ID (ST) and Universal ID Type (ID).
 */
public class HD extends AbstractType implements Composite {

    private Type[] data;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public HD(final Message message) {
        super(message);
        this.data = new Type[3];

        this.data[0] = new IS(message, 300); // namespace ID
        this.data[1] = new ST(message); // universal ID
        this.data[2] = new ID(message, 301); // universal ID type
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
                    ((IS) this.data[i]).setValue(fields[i]);
                    break;

                case 1:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                case 2:
                    ((ID) this.data[i]).setValue(fields[i]);
                    break;

                // Fields beyond the third are ignored.
                default:
                    break;

            }

        }//fin for

    }//fin setValue

}//fin de la classe
