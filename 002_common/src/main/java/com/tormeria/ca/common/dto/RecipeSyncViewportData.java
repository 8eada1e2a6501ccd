package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * 业务-视口
 */
public class RecipeSyncViewportData {
    /**
     * Every field is free text. Modality, status and the rest are not limited to a fixed set here;
     * any string is stored as given.
     */
    @ApiModelProperty("临床表现")
    private String clinicalSympton;
    @ApiModelProperty("临床印象")
    private String clinicalDiagnosis;
    @ApiModelProperty("检查类型")
    private String examModality;
    @ApiModelProperty("检查部位")
    private String examBodypart;
    @ApiModelProperty("检查方法")
    private String examProcedurestepName;
    @ApiModelProperty("会诊状态")
    private String consultationStatus;
    @ApiModelProperty("备注/意见")
    private String clinicalMemo;

    public String getClinicalSympton() {
        return this.clinicalSympton;
    }

    public String getClinicalDiagnosis() {
        return this.clinicalDiagnosis;
    }

    public String getExamModality() {
        return this.examModality;
    }

    public String getExamBodypart() {
        return this.examBodypart;
    }

    public String getExamProcedurestepName() {
        return this.examProcedurestepName;
    }

    public String getConsultationStatus() {
        return this.consultationStatus;
    }

    public String getClinicalMemo() {
        return this.clinicalMemo;
    }

    public void setClinicalSympton(String clinicalSympton) {
        this.clinicalSympton = clinicalSympton;
    }

    public void setClinicalDiagnosis(String clinicalDiagnosis) {
        this.clinicalDiagnosis = clinicalDiagnosis;
    }

    public void setExamModality(String examModality) {
        this.examModality = examModality;
    }

    public void setExamBodypart(String examBodypart) {
        this.examBodypart = examBodypart;
    }

    public void setExamProcedurestepName(String examProcedurestepName) {
        this.examProcedurestepName = examProcedurestepName;
    }

    public void setConsultationStatus(String consultationStatus) {
        this.consultationStatus = consultationStatus;
    }

    public void setClinicalMemo(String clinicalMemo) {
        this.clinicalMemo = clinicalMemo;
    }

    /**
     * Seven-field value equality where null equals only null. Keep it in step with hashCode and
     * toString whenever a field is added or removed.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RecipeSyncViewportData)) return false;
        final RecipeSyncViewportData other = (RecipeSyncViewportData) o;
        // The other object is asked as well, so a subclass overriding canEqual keeps equality
        // symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$clinicalSympton = this.getClinicalSympton();
        final Object other$clinicalSympton = other.getClinicalSympton();
        if (this$clinicalSympton == null ? other$clinicalSympton != null : !this$clinicalSympton.equals(other$clinicalSympton))
            return false;
        final Object this$clinicalDiagnosis = this.getClinicalDiagnosis();
        final Object other$clinicalDiagnosis = other.getClinicalDiagnosis();
        if (this$clinicalDiagnosis == null ? other$clinicalDiagnosis != null : !this$clinicalDiagnosis.equals(other$clinicalDiagnosis))
            return false;
        final Object this$examModality = this.getExamModality();
        final Object other$examModality = other.getExamModality();
        if (this$examModality == null ? other$examModality != null : !this$examModality.equals(other$examModality))
            return false;
        final Object this$examBodypart = this.getExamBodypart();
        final Object other$examBodypart = other.getExamBodypart();
        if (this$examBodypart == null ? other$examBodypart != null : !this$examBodypart.equals(other$examBodypart))
            return false;
        final Object this$examProcedurestepName = this.getExamProcedurestepName();
        final Object other$examProcedurestepName = other.getExamProcedurestepName();
        if (this$examProcedurestepName == null ? other$examProcedurestepName != null : !this$examProcedurestepName.equals(other$examProcedurestepName))
            return false;
        final Object this$consultationStatus = this.getConsultationStatus();
        final Object other$consultationStatus = other.getConsultationStatus();
        if (this$consultationStatus == null ? other$consultationStatus != null : !this$consultationStatus.equals(other$consultationStatus))
            return false;
        final Object this$clinicalMemo = this.getClinicalMemo();
        final Object other$clinicalMemo = other.getClinicalMemo();
        if (this$clinicalMemo == null ? other$clinicalMemo != null : !this$clinicalMemo.equals(other$clinicalMemo))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof RecipeSyncViewportData;
    }

    /**
     * Worked example with all fields null: 102 after the first field, 6061 after the second,
     * 357642 after the third, continuing the same way. All fields are mutable, so an instance must
     * not change while it is a hash key.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $clinicalSympton = this.getClinicalSympton();
        result = result * PRIME + ($clinicalSympton == null ? 43 : $clinicalSympton.hashCode());
        final Object $clinicalDiagnosis = this.getClinicalDiagnosis();
        result = result * PRIME + ($clinicalDiagnosis == null ? 43 : $clinicalDiagnosis.hashCode());
        final Object $examModality = this.getExamModality();
        result = result * PRIME + ($examModality == null ? 43 : $examModality.hashCode());
        final Object $examBodypart = this.getExamBodypart();
        result = result * PRIME + ($examBodypart == null ? 43 : $examBodypart.hashCode());
        final Object $examProcedurestepName = this.getExamProcedurestepName();
        result = result * PRIME + ($examProcedurestepName == null ? 43 : $examProcedurestepName.hashCode());
        final Object $consultationStatus = this.getConsultationStatus();
        result = result * PRIME + ($consultationStatus == null ? 43 : $consultationStatus.hashCode());
        final Object $clinicalMemo = this.getClinicalMemo();
        result = result * PRIME + ($clinicalMemo == null ? 43 : $clinicalMemo.hashCode());
        return result;
    }

    /**
     * Prints symptom, impression and memo text in full, so logging an instance records that
     * clinical content verbatim.
     */
    public String toString() {
        return "RecipeSyncViewportData(clinicalSympton=" + this.getClinicalSympton() + ", clinicalDiagnosis=" + this.getClinicalDiagnosis() + ", examModality=" + this.getExamModality() + ", examBodypart=" + this.getExamBodypart() + ", examProcedurestepName=" + this.getExamProcedurestepName() + ", consultationStatus=" + this.getConsultationStatus() + ", clinicalMemo=" + this.getClinicalMemo() + ")";
    }
}
