/*
 * Holds one education entry: degree, specialization, institute, and start and end month and year
 * as integers. The date accessors carry an Ed prefix and the institute is read through
 * getInstituteName, so callers use those names rather than the field names. No range checks are
 * made on months or years.
 */
package com.solbenex.models;

import com.solbenex.defaultClasses.models.BaseModel;

public class EducationDetailsModel extends BaseModel {

    private String Degree;

    /**
     * An unset int field stays 0, so a missing end year reads as 0 rather than as absent.
     */
    private int EndYear;
    private int EndMonth;

    private String Specialization;

    private String Institute;
    private int StartMonth;

    private int StartYear;


    public String getDegree(){
        return Degree;
    }

    public int getEdEndYear(){
        return EndYear;
    }

    public int getEdEndMonth(){
        return EndMonth;
    }

    public int getEdStartMonth(){
        return StartMonth;
    }

    public int getEdStartYear(){
        return StartYear;
    }

    public String getInstituteName() {
        return Institute;
    }

    public String getSpecialization() {
        return Specialization;
    }

    public void setDegree(String degree) {
        this.Degree = degree;
    }

    public void setEdEndYear(int endYear) {
        this.EndYear = endYear;
    }

    public void setEdEndMonth(int endMonth) {
        this.EndMonth = endMonth;
    }

    public void setEdStartMonth(int startMonth) {
        this.StartMonth = startMonth;
    }

    public void setEdStartYear(int startYear) {
        this.StartYear = startYear;
    }

    public void setInstituteName(String instituteName) {
        this.Institute = instituteName;
    }

    public void setSpecialization(String specialization) {
        this.Specialization = specialization;
    }
}
