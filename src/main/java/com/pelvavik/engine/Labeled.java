package com.pelvavik.engine;

/**
 * Объект с меткой
 */
public abstract class Labeled
{
    /**
     * Set once in the constructor; null is not rejected.
     */
    public final String label;

    /** Создает объект с меткой
     * @param label метка объекта*/
    public Labeled(String label){
        this.label = label;
    }
}
