package library.type.composite;

import java.util.regex.Pattern;

import library.structure.groupe.messages.Message;
import library.type.AbstractType;
import library.type.Type;
import library.type.primitive.IS;
import library.type.primitive.ST;

/**
 * Person Location: This component contains the subcomponents: Point of Care
 * (IS), Room (IS), Bed (IS), Facility (HD), Location Status (IS), Person
 * Location Type (IS), Building (IS), Floor (IS) and Location Description
 * (ST). The Comprehensive Location Identifier (EI) and the components after
 * it are not kept: the library has no EI type.
 */
public class PL extends AbstractType implements Composite {

    private Type[] data;

    /**
     * Constructor that creates the data structure. It'll be used to parse the
     * message supplied as a parameter.
     *
     * @param message the parent component of this data
     */
    public PL(final Message message) {
        super(message);
        this.data = new Type[9];

        this.data[0] = new IS(message, 302); // point of care
        this.data[1] = new IS(message, 303); // room
        this.data[2] = new IS(message, 304); // bed
        this.data[3] = new HD(message); // facility
        this.data[4] = new IS(message, 306); // location status
        this.data[5] = new IS(message, 305); // person location type
        this.data[6] = new IS(message, 307); // building
        this.data[7] = new IS(message, 308); // floor
        this.data[8] = new ST(message); // location description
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
                    ((IS) this.data[i]).setValue(fields[i]);
                    break;

                case 2:
                    ((IS) this.data[i]).setValue(fields[i]);
                    break;

                // The facility is a composite, parsed at the next delimiter
                // level.
                case 3:
                    ((HD) this.data[i]).setValue(fields[i], delimiteur + 1);
                    break;

                case 4:
                    ((IS) this.data[i]).setValue(fields[i]);
                    break;

                case 5:
                    ((IS) this.data[i]).setValue(fields[i]);
                    break;

                case 6:
                    ((IS) this.data[i]).setValue(fields[i]);
                    break;

                case 7:
                    ((IS) this.data[i]).setValue(fields[i]);
                    break;

                case 8:
                    ((ST) this.data[i]).setValue(fields[i]);
                    break;

                // The comprehensive location identifier (EI) and the fields
                // after it are ignored.
                default:
                    break;

            }

        }//fin for

    }//fin setValue

    public IS getPointOfCare() {
        return (IS) this.data[0];
    }

    public IS getRoom() {
        return (IS) this.data[1];
    }

    public IS getBed() {
        return (IS) this.data[2];
    }

    public IS getLocationStatus() {
        return (IS) this.data[4];
    }

    public IS getPersonLocationType() {
        return (IS) this.data[5];
    }

    public IS getBuilding() {
        return (IS) this.data[6];
    }

    public IS getFloor() {
        return (IS) this.data[7];
    }

}//fin de la classe
