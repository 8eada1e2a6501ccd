/*
 * Holds fourteen free-text fields of a patient visit record as a mutable bean, each exposed by a
 * getter and setter pair. Value semantics come from equals, canEqual and hashCode, which all read
 * the same fourteen fields through the getters, so two instances are interchangeable as map keys
 * or set members whenever every field matches. toString renders the same fields in declaration
 * order for logging and debugging. No field is validated or normalised, so any string, empty or
 * null, is stored as given.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * 业务-病历
 */
public class RecipeSyncMedicalRecordData {
    /**
     * Every field is a plain String that defaults to null; the visit time in particular is kept as
     * text and never parsed, so its format is whatever the caller supplies.
     */
    @ApiModelProperty("就诊时间")
    private String visitingTime;
    @ApiModelProperty("科室")
    private String departMent;
    @ApiModelProperty("门诊号")
    private String outNumber;
    @ApiModelProperty("费别")
    private String treatment;
    @ApiModelProperty("主诉")
    private String complaint;
    @ApiModelProperty("现病史")
    private String historyIllness;
    @ApiModelProperty("即病史")
    private String historyDisease;
    @ApiModelProperty("过敏史")
    private String historyAllergy;
    @ApiModelProperty("辅助检查")
    private String suppleExam;
    @ApiModelProperty("诊断")
    private String diagnosis;
    @ApiModelProperty("处理意见")
    private String opinion;
    @ApiModelProperty("嘱托")
    private String entrust;
    @ApiModelProperty("全身体状况及其他")
    private String physicalCondition;
    @ApiModelProperty("治疗计划")
    private String treatPlan;

    /**
     * equals, hashCode and toString read fields through these getters rather than directly, so a
     * subclass that overrides a getter also changes equality and hashing.
     */
    public String getVisitingTime() {
        return this.visitingTime;
    }

    public String getDepartMent() {
        return this.departMent;
    }

    public String getOutNumber() {
        return this.outNumber;
    }

    public String getTreatment() {
        return this.treatment;
    }

    public String getComplaint() {
        return this.complaint;
    }

    public String getHistoryIllness() {
        return this.historyIllness;
    }

    public String getHistoryDisease() {
        return this.historyDisease;
    }

    public String getHistoryAllergy() {
        return this.historyAllergy;
    }

    public String getSuppleExam() {
        return this.suppleExam;
    }

    public String getDiagnosis() {
        return this.diagnosis;
    }

    public String getOpinion() {
        return this.opinion;
    }

    public String getEntrust() {
        return this.entrust;
    }

    public String getPhysicalCondition() {
        return this.physicalCondition;
    }

    public String getTreatPlan() {
        return this.treatPlan;
    }

    /**
     * Setters accept null and empty strings without checks; changing a field after the object is
     * placed in a hash-based collection changes its hash and can make it unreachable there.
     */
    public void setVisitingTime(String visitingTime) {
        this.visitingTime = visitingTime;
    }

    public void setDepartMent(String departMent) {
        this.departMent = departMent;
    }

    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public void setHistoryIllness(String historyIllness) {
        this.historyIllness = historyIllness;
    }

    public void setHistoryDisease(String historyDisease) {
        this.historyDisease = historyDisease;
    }

    public void setHistoryAllergy(String historyAllergy) {
        this.historyAllergy = historyAllergy;
    }

    public void setSuppleExam(String suppleExam) {
        this.suppleExam = suppleExam;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setEntrust(String entrust) {
        this.entrust = entrust;
    }

    public void setPhysicalCondition(String physicalCondition) {
        this.physicalCondition = physicalCondition;
    }

    public void setTreatPlan(String treatPlan) {
        this.treatPlan = treatPlan;
    }

    /**
     * Compares in order: identity shortcut, type check, the symmetry check via canEqual, then each
     * of the fourteen fields in declaration order, returning false at the first mismatch.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RecipeSyncMedicalRecordData)) return false;
        final RecipeSyncMedicalRecordData other = (RecipeSyncMedicalRecordData) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass overrides canEqual to reject plain instances of this class.
        if (!other.canEqual(this)) return false;
        final Object this$visitingTime = this.getVisitingTime();
        final Object other$visitingTime = other.getVisitingTime();
        // Null-safe comparison: two nulls count as equal, null against any string is unequal,
        // otherwise String.equals decides; for example "A" vs null fails here and skips the
        // remaining checks.
        if (this$visitingTime == null ? other$visitingTime != null : !this$visitingTime.equals(other$visitingTime))
            return false;
        final Object this$departMent = this.getDepartMent();
        final Object other$departMent = other.getDepartMent();
        if (this$departMent == null ? other$departMent != null : !this$departMent.equals(other$departMent))
            return false;
        final Object this$outNumber = this.getOutNumber();
        final Object other$outNumber = other.getOutNumber();
        if (this$outNumber == null ? other$outNumber != null : !this$outNumber.equals(other$outNumber)) return false;
        final Object this$treatment = this.getTreatment();
        final Object other$treatment = other.getTreatment();
        if (this$treatment == null ? other$treatment != null : !this$treatment.equals(other$treatment)) return false;
        final Object this$complaint = this.getComplaint();
        final Object other$complaint = other.getComplaint();
        if (this$complaint == null ? other$complaint != null : !this$complaint.equals(other$complaint)) return false;
        final Object this$historyIllness = this.getHistoryIllness();
        final Object other$historyIllness = other.getHistoryIllness();
        if (this$historyIllness == null ? other$historyIllness != null : !this$historyIllness.equals(other$historyIllness))
            return false;
        final Object this$historyDisease = this.getHistoryDisease();
        final Object other$historyDisease = other.getHistoryDisease();
        if (this$historyDisease == null ? other$historyDisease != null : !this$historyDisease.equals(other$historyDisease))
            return false;
        final Object this$historyAllergy = this.getHistoryAllergy();
        final Object other$historyAllergy = other.getHistoryAllergy();
        if (this$historyAllergy == null ? other$historyAllergy != null : !this$historyAllergy.equals(other$historyAllergy))
            return false;
        final Object this$suppleExam = this.getSuppleExam();
        final Object other$suppleExam = other.getSuppleExam();
        if (this$suppleExam == null ? other$suppleExam != null : !this$suppleExam.equals(other$suppleExam))
            return false;
        final Object this$diagnosis = this.getDiagnosis();
        final Object other$diagnosis = other.getDiagnosis();
        if (this$diagnosis == null ? other$diagnosis != null : !this$diagnosis.equals(other$diagnosis)) return false;
        final Object this$opinion = this.getOpinion();
        final Object other$opinion = other.getOpinion();
        if (this$opinion == null ? other$opinion != null : !this$opinion.equals(other$opinion)) return false;
        final Object this$entrust = this.getEntrust();
        final Object other$entrust = other.getEntrust();
        if (this$entrust == null ? other$entrust != null : !this$entrust.equals(other$entrust)) return false;
        final Object this$physicalCondition = this.getPhysicalCondition();
        final Object other$physicalCondition = other.getPhysicalCondition();
        if (this$physicalCondition == null ? other$physicalCondition != null : !this$physicalCondition.equals(other$physicalCondition))
            return false;
        final Object this$treatPlan = this.getTreatPlan();
        final Object other$treatPlan = other.getTreatPlan();
        if (this$treatPlan == null ? other$treatPlan != null : !this$treatPlan.equals(other$treatPlan)) return false;
        // Reached only when all fourteen fields matched pairwise, including matching nulls.
        return true;
    }

    /**
     * Subclasses that add fields should override this to test for their own type, otherwise a base
     * instance could compare equal to a richer subclass instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RecipeSyncMedicalRecordData;
    }

    /**
     * Folds each field into a running result with multiplier 59, starting from 1 and using 43 for
     * a null field; it covers exactly the fields equals compares, so equal objects always produce
     * equal hashes.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $visitingTime = this.getVisitingTime();
        // Worked start: with visitingTime and departMent both null, result goes 1*59+43 = 102,
        // then 102*59+43 = 6061; later steps overflow int and wrap silently, which is harmless for
        // hashing.
        result = result * PRIME + ($visitingTime == null ? 43 : $visitingTime.hashCode());
        final Object $departMent = this.getDepartMent();
        result = result * PRIME + ($departMent == null ? 43 : $departMent.hashCode());
        final Object $outNumber = this.getOutNumber();
        result = result * PRIME + ($outNumber == null ? 43 : $outNumber.hashCode());
        final Object $treatment = this.getTreatment();
        result = result * PRIME + ($treatment == null ? 43 : $treatment.hashCode());
        final Object $complaint = this.getComplaint();
        result = result * PRIME + ($complaint == null ? 43 : $complaint.hashCode());
        final Object $historyIllness = this.getHistoryIllness();
        result = result * PRIME + ($historyIllness == null ? 43 : $historyIllness.hashCode());
        final Object $historyDisease = this.getHistoryDisease();
        result = result * PRIME + ($historyDisease == null ? 43 : $historyDisease.hashCode());
        final Object $historyAllergy = this.getHistoryAllergy();
        result = result * PRIME + ($historyAllergy == null ? 43 : $historyAllergy.hashCode());
        final Object $suppleExam = this.getSuppleExam();
        result = result * PRIME + ($suppleExam == null ? 43 : $suppleExam.hashCode());
        final Object $diagnosis = this.getDiagnosis();
        result = result * PRIME + ($diagnosis == null ? 43 : $diagnosis.hashCode());
        final Object $opinion = this.getOpinion();
        result = result * PRIME + ($opinion == null ? 43 : $opinion.hashCode());
        final Object $entrust = this.getEntrust();
        result = result * PRIME + ($entrust == null ? 43 : $entrust.hashCode());
        final Object $physicalCondition = this.getPhysicalCondition();
        result = result * PRIME + ($physicalCondition == null ? 43 : $physicalCondition.hashCode());
        final Object $treatPlan = this.getTreatPlan();
        result = result * PRIME + ($treatPlan == null ? 43 : $treatPlan.hashCode());
        // Field order matters for the value: swapping two field values generally yields a
        // different hash even though the same strings are present.
        return result;
    }

    /**
     * Fields are concatenated verbatim in declaration order, with null printed as the word null
     * and no escaping, so a value containing ", " or ")" makes the output ambiguous to parse.
     */
    public String toString() {
        return "RecipeSyncMedicalRecordData(visitingTime=" + this.getVisitingTime() + ", departMent=" + this.getDepartMent() + ", outNumber=" + this.getOutNumber() + ", treatment=" + this.getTreatment() + ", complaint=" + this.getComplaint() + ", historyIllness=" + this.getHistoryIllness() + ", historyDisease=" + this.getHistoryDisease() + ", historyAllergy=" + this.getHistoryAllergy() + ", suppleExam=" + this.getSuppleExam() + ", diagnosis=" + this.getDiagnosis() + ", opinion=" + this.getOpinion() + ", entrust=" + this.getEntrust() + ", physicalCondition=" + this.getPhysicalCondition() + ", treatPlan=" + this.getTreatPlan() + ")";
    }
}
