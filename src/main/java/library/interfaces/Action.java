package library.interfaces;

import java.util.Date;

/**
 * Role of a person in an action on the patient, written in the ROL segment of an admission.
 */
public class Action {

    private final String code; // code de l'action (ROL-2)
    private final String role; // rôle (ROL-3)
    private final String rolePerson; // personne qui tient le rôle (ROL-4)
    private final Date beginDate; // début du rôle (ROL-5)
    private final Date endDate; // fin du rôle (ROL-6)

    public Action(String code, String role, String rolePerson, Date beginDate, Date endDate) {
        this.code = code;
        this.role = role;
        this.rolePerson = rolePerson;
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    public String getCode() {
        return code;
    }

    public String getRole() {
        return role;
    }

    public String getRolePerson() {
        return rolePerson;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

}
