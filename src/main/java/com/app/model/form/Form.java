package com.app.model.form;

import java.io.Serializable;

/**
 * What one screen hands to the next: passed as the Serializable extra "param".
 */
public class Form implements Serializable {
    /** The screen opens in a new task (after every other screen was closed). */
    public boolean isOpenNewTask;
}
