package library.interfaces;

/**
 * Address of a patient. The caller attaches it with Patient.setAdresse.
 */
public class PatientAddress {

    private String streetName; // rue
    private String city; // ville
    private String postalCode; // code postal
    private String country; // pays

    /**
     * @param patient the patient whose address this is
     */
    public PatientAddress(Patient patient) {
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

}
