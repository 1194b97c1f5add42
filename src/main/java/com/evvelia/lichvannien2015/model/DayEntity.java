package com.evvelia.lichvannien2015.model;

import com.framework.entity.EntityBase;

/**
 * Holds a mansion's name (sao) and its detail text. Both stay null until set.
 */
public class DayEntity extends EntityBase {

    private String sao;
    private String detail;

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setSao(String sao) {
        this.sao = sao;
    }

    public String getSao() {
        return sao;
    }
}
