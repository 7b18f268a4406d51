package library.interfaces;

/**
 * Location of a patient (HL7 PL). The caller attaches it with Patient.setAssignedPatLocation or
 * Patient.setPriorPatLocation.
 */
public class PatientLocation {

    private String pointOfCare; // unité de soins
    private String room; // chambre
    private String bed; // lit
    private String status; // état du lieu
    private String personLocationType; // type de lieu
    private String building; // bâtiment
    private String floor; // étage

    /**
     * @param patient the patient at this location
     */
    public PatientLocation(Patient patient) {
    }

    public String getPointOfCare() {
        return pointOfCare;
    }

    public void setPointOfCare(String pointOfCare) {
        this.pointOfCare = pointOfCare;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPersonLocationType() {
        return personLocationType;
    }

    public void setPersonLocationType(String personLocationType) {
        this.personLocationType = personLocationType;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

}
