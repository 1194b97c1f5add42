package com.evvelia.lichvannien2015.model;

import com.framework.entity.EntityBase;

/**
 * Plain holder of one zodiac sign: its name, time span, icon name and the four tab texts (tổng
 * quan, nam, nữ, tổng kết). Every value is stored exactly as given, and any field not set stays null.
 */
public class ChomSaoItem  extends EntityBase {
    private String name;
    private String time;
    private String iconName;
    private String tongQuan;
    private String nam;
    private String nu;
    private String tongKet;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getIconName() {
        return iconName;
    }

    public void setTongQuan(String tongQuan) {
        this.tongQuan = tongQuan;
    }

    public String getTongQuan() {
        return tongQuan;
    }

    public void setNam(String nam) {
        this.nam = nam;
    }

    public String getNam() {
        return nam;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getNu() {
        return nu;
    }

    public void setTongKet(String tongKet) {
        this.tongKet = tongKet;
    }

    public String getTongKet() {
        return tongKet;
    }
}
