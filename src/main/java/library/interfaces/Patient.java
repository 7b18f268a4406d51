/*
 * Holds one patient's identity, contact details, current and prior locations, discharge date and
 * death status. The constructor checks the sex and class letters against fixed sets and throws a
 * RuntimeException for any other letter. Neither letter changes afterwards, so getSex and
 * getPatClass always find a label for the stored code. Death is kept as a three-state flag ("Y",
 * "N" or "") next to an optional date. setDeath(Date) sets both, setDeath(boolean) sets only the
 * flag, and restDeath clears both.
 */
package library.interfaces;

import java.util.Date;

public class Patient {

    private final Integer id; // ID
    private char patClass; // classe de patient
    private final String famillyName; // NOM DE FAMILLE
    private String firstName; // PRÉNOM
    /**
     * Stays null until setDeath(Date) runs; setDeath(boolean) never touches it.
     */
    private Date dateDeath = null; //date de décès
    private String phoneNumber;
    private String phoneNumber2;
    private String emailAddress;
    private String emailAddress2;

    /**
     * décès (Y), vie (N) ou inconnu ("")
     */
    private String death = "";
    private PatientLocation assignedPatLocation;

    private PatientLocation priorPatLocation;// the class that represent a prior patient location
    private PatientAddress adresse; // adresse du patient
    private Date dateDischarge; // date de sortie du patient

    private Date birth;  // date de naissance

    private char sex;

    private final String YES = "Y";

    private final String NO = "N";

    public Patient(Integer id, String surname, String firstName, Date birth, char sex, char classe) {

        this.id = id;
        this.famillyName = surname;
        this.firstName = firstName;
        this.birth = birth;
        // The non-short-circuit | on booleans gives the same result as || here. Sex is checked
        // before class, so a patient with two bad letters reports the sex error. For example 'X'
        // matches no test and the constructor throws, so no object is returned.
        if (!(sex == 'F' | sex == 'M' | sex == 'O' | sex == 'U' | sex == 'A' | sex == 'N')) {
            throw new RuntimeException("char sex non valide");
        } else {
            this.sex = sex;
        }
        // The accepted class letters are exactly the ones getPatClass translates, which keeps its
        // null fallback unreachable.
        if (!(classe == 'E' | classe == 'I' | classe == 'O' | classe == 'P' | classe == 'R' | classe == 'B' | classe == 'C'
                | classe == 'N' | classe == 'U')) {
            throw new RuntimeException("char class non valide");
        } else {
            this.patClass = classe;
        }
    }

    public Integer getID() {

        return id;
    }

    public String getFamillyName() {

        return famillyName;
    }

    /**
     * Maps the stored letter to its label through independent ifs; at most one can match. For
     * example 'R' gives "Recurring patient" and 'B' gives "Obstetrics".
     */
    public String getPatClass() {

        String ret = null;
        if (patClass == 'E') {
            ret = "Emergency";
        }
        if (patClass == 'I') {
            ret = "Inpatient";
        }
        if (patClass == 'O') {
            ret = "Outpatient";
        }
        if (patClass == 'P') {
            ret = "Preadmit";
        }
        if (patClass == 'R') {
            ret = "Recurring patient";
        }
        if (patClass == 'B') {
            ret = "Obstetrics";
        }
        if (patClass == 'C') {
            ret = "Commercial Account";
        }
        if (patClass == 'N') {
            ret = "Not Applicable";
        }
        if (patClass == 'U') {
            ret = "Unknown";
        }

        return ret;
    }

    public char getCharPatClass() {
        return patClass;

    }

    public String getFirstName() {

        return firstName;
    }

    /**
     * Marks the patient as deceased and records the date; a null date still sets the flag to "Y".
     */
    public void setDeath(Date date) {
        this.death = YES;
        dateDeath = date;
    }

    /**
     * Both "N" and "" give false, so a caller that must tell "alive" from "unknown" has to read
     * getValueDeath instead.
     */
    public boolean isDeath() {
        boolean r = false;

        if (death.equals(YES)) {
            r = true;
        }
        if (death.equals(NO)) {
            r = false;
        }

        return r;
    }

    public Date getDeath() {
        return dateDeath;
    }

    public String getValueDeath() {
        return death;
    }

    /**
     * Returns the status to unknown ("") and drops any recorded date.
     */
    public void restDeath() {
        death = "";
        dateDeath = null;
    }

    /**
     * Changes only the flag, so a date recorded earlier by setDeath(Date) survives
     * setDeath(false).
     */
    public void setDeath(boolean b) {
        if (b) {
            death = YES;
        } else {
            death = NO;
        }
    }

    public void setAssignedPatLocation(PatientLocation assigned) {
        assignedPatLocation = assigned;
    }

    public PatientLocation getAssignedPatLocation() {
        return assignedPatLocation;
    }

    public void setPriorPatLocation(PatientLocation prior) {
        priorPatLocation = prior;
    }

    public PatientLocation getPriorPatLocation() {
        return priorPatLocation;
    }

    public void setDateDicharge(Date date) {
        dateDischarge = date;
    }

    public Date getDateDicharge() {
        return dateDischarge;
    }

    public Date getBirth() {
        return birth;
    }

    /**
     * Same pattern as getPatClass. For example 'A' gives "Ambiguous"; every letter accepted by the
     * constructor has a label.
     */
    public String getSex() {

        String ret = null;
        if (sex == 'F') {
            ret = "Female";
        }
        if (sex == 'M') {
            ret = "Male";
        }
        if (sex == 'O') {
            ret = "Other";
        }
        if (sex == 'U') {
            ret = "Unknown";
        }
        if (sex == 'A') {
            ret = "Ambiguous";
        }
        if (sex == 'N') {
            ret = "Not applicable";
        }

        return ret;
    }

    /**
     * Gives the raw letter, which is what the constructor takes to rebuild an equal patient.
     */
    public char getCharSex() {
        return sex;

    }

    public PatientAddress getAdresse() {
        return adresse;
    }

    public void setAdresse(PatientAddress adresse) {
        this.adresse = adresse;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber2() {
        return phoneNumber2;
    }

    public void setPhoneNumber2(String phoneNumber2) {

        this.phoneNumber2 = phoneNumber2;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress2() {
        return emailAddress2;
    }

    public void setEmailAddress2(String emailAddress2) {
        this.emailAddress2 = emailAddress2;
    }

}
