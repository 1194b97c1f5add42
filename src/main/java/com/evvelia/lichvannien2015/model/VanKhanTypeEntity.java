/*
 * A holder for one category name that VanKhanTypeCursorMapper fills. The id lives in EntityBase.
 */
package com.evvelia.lichvannien2015.model;

import com.framework.entity.EntityBase;

/**
 * One prayer category (a VanKhanType row): its name.
 */
public class VanKhanTypeEntity extends EntityBase {

    /**
     * Stays null until setName is called.
     */
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
