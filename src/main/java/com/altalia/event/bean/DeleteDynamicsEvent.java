package com.altalia.event.bean;

import java.io.Serializable;

public class DeleteDynamicsEvent implements Serializable {

    public String dynamicsId;
    public String id;
}
