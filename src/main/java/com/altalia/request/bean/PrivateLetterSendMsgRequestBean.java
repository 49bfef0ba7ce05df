/*
 * Carries one private message: its text, an ImageData, a PrivateLetterVehicleData, the dialogue_id
 * it belongs to, a msgUUID and a type. Some fields have only a setter and others only a getter, so
 * not every value can be both written and read through this class.
 */
package com.altalia.request.bean;

import com.altalia.response.bean.PrivateLetterVehicleData;
import com.altalia.response.circle.ImageData;

import java.io.Serializable;

public class PrivateLetterSendMsgRequestBean implements Serializable {

    /**
     * type_id, like message_id, has a setter but no getter in this class.
     */
    private String type_id;
    private String dialogue_id;
    private ImageData imageData;
    private String message;
    /**
     * A plain String; nothing here creates or checks it.
     */
    private String msgUUID;
    private PrivateLetterVehicleData privateLetterVehicleData;
    private String type;
    /**
     * No setter exists for imageMsg, so isImageMsg() gives false unless deserialization fills the
     * field.
     */
    private boolean imageMsg;
    private String message_id;

    public String getDialogue_id() {
        return dialogue_id;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsgUUID() {
        return msgUUID;
    }

    public void setMsgUUID(String msgUUID) {
        this.msgUUID = msgUUID;
    }

    public PrivateLetterVehicleData getPrivateLetterVehicleData() {
        return privateLetterVehicleData;
    }

    public void setPrivateLetterVehicleData(PrivateLetterVehicleData privateLetterVehicleData) {
        this.privateLetterVehicleData = privateLetterVehicleData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isImageMsg() {
        return imageMsg;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setDialogue_id(String dialogue_id) {
        this.dialogue_id = dialogue_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }
}
