package com.altalia.event.model;

import java.io.Serializable;

public class DeleteDynamicsEvent implements Serializable {

    public String deletedPostId;
    public String dynamicsId;
    public String id;
}
