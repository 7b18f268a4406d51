package library.interfaces;

/**
 * What Parser reads from an acknowledgement: the message's own control id and type, the
 * acknowledgement code and the control id of the message acknowledged.
 */
public class MessageInterface {

    private final int id; // MSH-10
    private final String type; // MSH-9, par exemple "ACKA01"
    private String code; // MSA-1, par exemple "AA"
    private int idAck; // MSA-2

    public MessageInterface(int id, String type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIdAck() {
        return idAck;
    }

    public void setIdAck(int idAck) {
        this.idAck = idAck;
    }

}
