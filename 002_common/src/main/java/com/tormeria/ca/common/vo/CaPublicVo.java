/*
 * Holds, as one mutable Serializable bean, the data describing a prescription, its patient, an
 * imaging exam and report, the hospital and an outpatient visit record. Every field is a String
 * except recipeTerm, an int, and recipeInfo, a list of RecipeInfoData entries. Callers fill it
 * through the setters in any order, because no setter checks or depends on another field. equals,
 * hashCode and toString each read every field through its getter, in declaration order. So two
 * instances match only when all fields match, and the hash follows the same rule.
 */
package com.tormeria.ca.common.vo;

import com.tormeria.ca.common.dto.RecipeInfoData;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Instances compare by value over all their fields but stay mutable. Changing any field after an
 * instance has been stored as a HashMap key or HashSet element changes its hash, and the
 * collection can no longer find it. For the whole object to serialize, the List stored in
 * recipeInfo and every element in it must be serializable as well.
 */
public class CaPublicVo implements Serializable {

    /**
     * Fixed stream version for Java serialization. A stream is read back only into a class that
     * declares this same value, so changing it makes previously written instances fail with
     * InvalidClassException. Adding fields while keeping the value leaves those new fields at
     * their defaults when older streams are read.
     */
    private static final long serialVersionUID = 869613714017494329L;
    /**
     * 处方ID
     */
    @ApiModelProperty(value = "处方ID")
    private String urId;

    /**
     * 医网签医师唯一标识
     */
    @ApiModelProperty(value = "医网签医师唯一标识")
    private String openId;

    /**
     * 患者姓名
     */
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * 年龄
     */
    @ApiModelProperty(value = "患者年龄")
    private String patientAge;

    /**
     * 患者性别
     */
    @ApiModelProperty(value = "患者性别")
    private String patientSex;

    /**
     * 证件号
     */
    @ApiModelProperty(value = "证件号码")
    private String patientCard;

    /**
     * 证件类型
     */
    @ApiModelProperty(value = "证件类型")
    private String patientCardType;

    /**
     * 开具时间
     */
    @ApiModelProperty(value = "开具时间")
    private String recipeTime;

    /**
     * 第三方签名信息主题
     */
    @ApiModelProperty(value = "第三方签名信息主题")
    private String subject;

    /**
     * 患者病因
     */
    @ApiModelProperty(value = "患者病因")
    private String pathogeny;

    /**
     * 医师诊断
     */
    @ApiModelProperty(value = "医师诊断")
    private String diagnose;

    /**
     * 处方时效 单位:天
     */
    @ApiModelProperty(value = "处方时效单位:天")
    private int recipeTerm;

    /**
     * 模板Id
     */
    @ApiModelProperty(value = "模板ID")
    private String templateId;

    /**
     * 药品条目列表
     */
    @ApiModelProperty(value = "药品条目列表")
    private List<RecipeInfoData> recipeInfo;

    /**
     * 临床表现
     */
    @ApiModelProperty(value = "临床表现")
    private String clinicalSympton;

    /**
     * 临床印象
     */
    @ApiModelProperty(value = "临床印象")
    private String clinicalDiagnosis;

    /**
     * 检查类型
     */
    @ApiModelProperty(value = "检查类型")
    private String examModality;

    /**
     * 检查部位
     */
    @ApiModelProperty(value = "检查部位")
    private String examBodypart;

    /**
     * 检查方法
     */
    @ApiModelProperty(value = "检查方法")
    private String examProcedurestepName;

    /**
     * 会诊状态
     */
    @ApiModelProperty(value = "会诊状态")
    private String consultationStatus;

    /**
     * 备注/意见
     */
    @ApiModelProperty(value = "备注/意见")
    private String clinicalMemo;

    /**
     * 科室
     */
    @ApiModelProperty(value = "科室")
    private String departMent;

    /**
     * 影像号
     */
    @ApiModelProperty(value = "影像号")
    private String caseUid;

    /**
     * 住院号
     */
    @ApiModelProperty(value = "住院号")
    private String inpatientNumber;

    /**
     * 床号
     */
    @ApiModelProperty(value = "床号")
    private String bedNo;

    /**
     * 设备类型
     */
    @ApiModelProperty(value = "设备类型")
    private String mt;

    /**
     * 检查项目
     */
    @ApiModelProperty(value = "检查项目")
    private String bodyPart;

    /**
     * 检查所见
     */
    @ApiModelProperty(value = "检查所见")
    private String conclusion;

    /**
     * 诊断所见
     */
    @ApiModelProperty(value = "诊断所见")
    private String finding;

    /**
     * 诊断医生
     */
    @ApiModelProperty(value = "诊断医生")
    private String auditUser;

    /**
     * 报告医生
     */
    @ApiModelProperty(value = "报告医生")
    private String reportUser;

    /**
     * 报告日期
     */
    @ApiModelProperty(value = "报告日期")
    private String reportTime;

    /**
     * 检查日期
     */
    @ApiModelProperty(value = "检查日期")
    private String submitTime;

    /**
     * 医院地址
     */
    @ApiModelProperty(value = "医院地址")
    private String hosipitalAddress;

    /**
     * 医院名称
     */
    @ApiModelProperty(value = "医院名称")
    private String hosipitalName;

    /**
     * 医院号码
     */
    @ApiModelProperty(value = "医院号码")
    private String hosipitalPhone;

    /**
     * 就诊时间
     */
    @ApiModelProperty(value = "就诊时间")
    private String visitingTime;

    /**
     * 门诊号
     */
    @ApiModelProperty(value = "门诊号")
    private String outNumber;

    /**
     * 费别
     */
    @ApiModelProperty(value = "费别")
    private String treatment;

    /**
     * 主诉
     */
    @ApiModelProperty(value = "主诉")
    private String complaint;

    /**
     * 现病史
     */
    @ApiModelProperty(value = "现病史")
    private String historyIllness;

    /**
     * 即病史
     */
    @ApiModelProperty(value = "即病史")
    private String historyDisease;

    /**
     * 过敏史
     */
    @ApiModelProperty(value = "过敏史")
    private String historyAllergy;

    /**
     * 辅助检查
     */
    @ApiModelProperty(value = "辅助检查")
    private String suppleExam;

    /**
     * 诊断
     */
    @ApiModelProperty(value = "诊断")
    private String diagnosis;

    /**
     * 处理意见
     */
    @ApiModelProperty(value = "处理意见")
    private String opinion;

    /**
     * 嘱托
     */
    @ApiModelProperty(value = "嘱托")
    private String entrust;

    /**
     * 全身体状况及其他
     */
    @ApiModelProperty(value = "全身体状况及其他")
    private String physicalCondition;

    /**
     * 治疗计划
     */
    @ApiModelProperty(value = "治疗计划")
    private String treatPlan;

    /**
     * Accessors return the stored field with no copying or defaulting, so a field that was never
     * set reads as null. equals, hashCode and toString call these getters rather than reading the
     * fields, so a subclass that overrides a getter changes what those three methods compare, hash
     * and print.
     */
    public String getUrId() {
        return urId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPatientName() {
        return patientName;
    }

    /**
     * Age is kept as free text and is never parsed. "30" and " 30" are therefore different values,
     * and equals treats them as a mismatch.
     */
    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientSex() {
        return patientSex;
    }

    /**
     * Returns the card number exactly as stored. What it means depends on patientCardType, a
     * separate field that nothing here checks against it.
     */
    public String getPatientCard() {
        return patientCard;
    }

    public String getPatientCardType() {
        return patientCardType;
    }

    /**
     * The time is a plain string in whatever format the caller chose, and nothing here parses it.
     * Two instances that describe the same moment in different text forms are not equal.
     */
    public String getRecipeTime() {
        return recipeTime;
    }

    public String getSubject() {
        return subject;
    }

    public String getPathogeny() {
        return pathogeny;
    }

    /**
     * diagnose, clinicalDiagnosis and diagnosis are three separate fields with no link between
     * them. Setting one leaves the others untouched, and equals compares each on its own.
     */
    public String getDiagnose() {
        return diagnose;
    }

    /**
     * Being a primitive, this reads 0 rather than null when never set. An unset term cannot be
     * told apart from an explicit 0.
     */
    public int getRecipeTerm() {
        return recipeTerm;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * Returns the stored list reference itself. Adding or removing entries through the returned
     * list changes this object's state, its equals result and its hashCode. It is null until
     * setRecipeInfo is called.
     */
    public List<RecipeInfoData> getRecipeInfo() {
        return recipeInfo;
    }

    public String getClinicalSympton() {
        return clinicalSympton;
    }

    public String getClinicalDiagnosis() {
        return clinicalDiagnosis;
    }

    public String getExamModality() {
        return examModality;
    }

    /**
     * examBodypart and bodyPart are separate fields. Neither getter falls back to the other when
     * its own field is null.
     */
    public String getExamBodypart() {
        return examBodypart;
    }

    public String getExamProcedurestepName() {
        return examProcedurestepName;
    }

    public String getConsultationStatus() {
        return consultationStatus;
    }

    public String getClinicalMemo() {
        return clinicalMemo;
    }

    /**
     * Under JavaBeans naming, the property name comes from the getter and setter names as they
     * stand. Renaming either changes the property name that any bean-based tool sees.
     */
    public String getDepartMent() {
        return departMent;
    }

    public String getCaseUid() {
        return caseUid;
    }

    public String getInpatientNumber() {
        return inpatientNumber;
    }

    public String getBedNo() {
        return bedNo;
    }

    public String getMt() {
        return mt;
    }

    public String getBodyPart() {
        return bodyPart;
    }

    /**
     * conclusion and finding are independent text fields. Swapping their values between two
     * otherwise identical instances makes those instances unequal.
     */
    public String getConclusion() {
        return conclusion;
    }

    public String getFinding() {
        return finding;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public String getReportUser() {
        return reportUser;
    }

    /**
     * reportTime and submitTime are unrelated strings. Nothing here requires one to come after the
     * other or to share a format.
     */
    public String getReportTime() {
        return reportTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    /**
     * The hosipital-prefixed accessors follow the field names exactly. Each of the three address,
     * name and phone values can be null independently.
     */
    public String getHosipitalAddress() {
        return hosipitalAddress;
    }

    public String getHosipitalName() {
        return hosipitalName;
    }

    public String getHosipitalPhone() {
        return hosipitalPhone;
    }

    public String getVisitingTime() {
        return visitingTime;
    }

    public String getOutNumber() {
        return outNumber;
    }

    public String getTreatment() {
        return treatment;
    }

    /**
     * complaint and the three history fields hold free text returned as stored. Any of them may be
     * null while the others are set.
     */
    public String getComplaint() {
        return complaint;
    }

    public String getHistoryIllness() {
        return historyIllness;
    }

    public String getHistoryDisease() {
        return historyDisease;
    }

    public String getHistoryAllergy() {
        return historyAllergy;
    }

    public String getSuppleExam() {
        return suppleExam;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getEntrust() {
        return entrust;
    }

    public String getPhysicalCondition() {
        return physicalCondition;
    }

    /**
     * treatPlan is last in declaration order and last in equals, hashCode and toString. A field
     * added to the class is seen by none of the three until each is extended. Adding it to
     * hashCode but not to equals breaks the rule that equal objects hash alike.
     */
    public String getTreatPlan() {
        return treatPlan;
    }

    /**
     * Setters store the value as given, with no null check, trimming or validation. An empty
     * string and null therefore stay distinct and compare unequal in equals.
     */
    public void setUrId(String urId) {
        this.urId = urId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * Any text is accepted; nothing checks that the age is numeric or within a range.
     */
    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientCard(String patientCard) {
        this.patientCard = patientCard;
    }

    public void setPatientCardType(String patientCardType) {
        this.patientCardType = patientCardType;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPathogeny(String pathogeny) {
        this.pathogeny = pathogeny;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    /**
     * Any int is accepted, including zero or negative values. No range is enforced here, though
     * the field's annotation gives the unit as days.
     */
    public void setRecipeTerm(int recipeTerm) {
        this.recipeTerm = recipeTerm;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes the caller makes to that
     * list appear here and shift hashCode. An instance given null and one given an empty list are
     * not equal to each other.
     */
    public void setRecipeInfo(List<RecipeInfoData> recipeInfo) {
        this.recipeInfo = recipeInfo;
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

    public void setDepartMent(String departMent) {
        this.departMent = departMent;
    }

    public void setCaseUid(String caseUid) {
        this.caseUid = caseUid;
    }

    public void setInpatientNumber(String inpatientNumber) {
        this.inpatientNumber = inpatientNumber;
    }

    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public void setBodyPart(String bodyPart) {
        this.bodyPart = bodyPart;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setFinding(String finding) {
        this.finding = finding;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setReportUser(String reportUser) {
        this.reportUser = reportUser;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setHosipitalAddress(String hosipitalAddress) {
        this.hosipitalAddress = hosipitalAddress;
    }

    public void setHosipitalName(String hosipitalName) {
        this.hosipitalName = hosipitalName;
    }

    public void setHosipitalPhone(String hosipitalPhone) {
        this.hosipitalPhone = hosipitalPhone;
    }

    public void setVisitingTime(String visitingTime) {
        this.visitingTime = visitingTime;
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
     * Compares every field in declaration order and returns false at the first mismatch. An
     * instance that differs only in treatPlan is rejected only after all earlier fields are read.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference is equal without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false instead of throwing. It also
        // rejects every type that is not a CaPublicVo.
        if (!(o instanceof CaPublicVo)) return false;
        final CaPublicVo other = (CaPublicVo) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type refuses a plain CaPublicVo here, and its own equals rejects one
        // too, so the comparison stays symmetric both ways.
        if (!other.canEqual((Object) this)) return false;
        // Each reference field is checked with the same null-safe rule. Both null counts as equal,
        // exactly one null as unequal, and otherwise the field's own equals decides. For example,
        // null on both sides passes, while null against "" fails.
        final Object this$urId = this.getUrId();
        final Object other$urId = other.getUrId();
        // When this side is null, the ternary only tests whether the other side is non-null.
        // Otherwise it calls equals on a non-null receiver, so no NullPointerException can arise
        // from a null field.
        if (this$urId == null ? other$urId != null : !this$urId.equals(other$urId)) return false;
        final Object this$openId = this.getOpenId();
        final Object other$openId = other.getOpenId();
        if (this$openId == null ? other$openId != null : !this$openId.equals(other$openId)) return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        final Object this$patientAge = this.getPatientAge();
        final Object other$patientAge = other.getPatientAge();
        if (this$patientAge == null ? other$patientAge != null : !this$patientAge.equals(other$patientAge))
            return false;
        final Object this$patientSex = this.getPatientSex();
        final Object other$patientSex = other.getPatientSex();
        if (this$patientSex == null ? other$patientSex != null : !this$patientSex.equals(other$patientSex))
            return false;
        final Object this$patientCard = this.getPatientCard();
        final Object other$patientCard = other.getPatientCard();
        if (this$patientCard == null ? other$patientCard != null : !this$patientCard.equals(other$patientCard))
            return false;
        final Object this$patientCardType = this.getPatientCardType();
        final Object other$patientCardType = other.getPatientCardType();
        if (this$patientCardType == null ? other$patientCardType != null : !this$patientCardType.equals(other$patientCardType))
            return false;
        final Object this$recipeTime = this.getRecipeTime();
        final Object other$recipeTime = other.getRecipeTime();
        if (this$recipeTime == null ? other$recipeTime != null : !this$recipeTime.equals(other$recipeTime))
            return false;
        final Object this$subject = this.getSubject();
        final Object other$subject = other.getSubject();
        if (this$subject == null ? other$subject != null : !this$subject.equals(other$subject)) return false;
        final Object this$pathogeny = this.getPathogeny();
        final Object other$pathogeny = other.getPathogeny();
        if (this$pathogeny == null ? other$pathogeny != null : !this$pathogeny.equals(other$pathogeny)) return false;
        final Object this$diagnose = this.getDiagnose();
        final Object other$diagnose = other.getDiagnose();
        if (this$diagnose == null ? other$diagnose != null : !this$diagnose.equals(other$diagnose)) return false;
        // recipeTerm is primitive and is compared directly with !=. Two instances that never set
        // it both hold 0 and pass this step.
        if (this.getRecipeTerm() != other.getRecipeTerm()) return false;
        final Object this$templateId = this.getTemplateId();
        final Object other$templateId = other.getTemplateId();
        if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId))
            return false;
        // List.equals compares size and then the elements pairwise in order, calling each
        // element's equals. The same entries in a different order make the objects unequal, and an
        // empty list does not equal null.
        final Object this$recipeInfo = this.getRecipeInfo();
        final Object other$recipeInfo = other.getRecipeInfo();
        if (this$recipeInfo == null ? other$recipeInfo != null : !this$recipeInfo.equals(other$recipeInfo))
            return false;
        // String equals is exact and case-sensitive, so one extra space in any text field makes
        // two instances differ.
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
        final Object this$departMent = this.getDepartMent();
        final Object other$departMent = other.getDepartMent();
        if (this$departMent == null ? other$departMent != null : !this$departMent.equals(other$departMent))
            return false;
        final Object this$caseUid = this.getCaseUid();
        final Object other$caseUid = other.getCaseUid();
        if (this$caseUid == null ? other$caseUid != null : !this$caseUid.equals(other$caseUid)) return false;
        final Object this$inpatientNumber = this.getInpatientNumber();
        final Object other$inpatientNumber = other.getInpatientNumber();
        if (this$inpatientNumber == null ? other$inpatientNumber != null : !this$inpatientNumber.equals(other$inpatientNumber))
            return false;
        final Object this$bedNo = this.getBedNo();
        final Object other$bedNo = other.getBedNo();
        if (this$bedNo == null ? other$bedNo != null : !this$bedNo.equals(other$bedNo)) return false;
        final Object this$mt = this.getMt();
        final Object other$mt = other.getMt();
        if (this$mt == null ? other$mt != null : !this$mt.equals(other$mt)) return false;
        final Object this$bodyPart = this.getBodyPart();
        final Object other$bodyPart = other.getBodyPart();
        if (this$bodyPart == null ? other$bodyPart != null : !this$bodyPart.equals(other$bodyPart)) return false;
        final Object this$conclusion = this.getConclusion();
        final Object other$conclusion = other.getConclusion();
        if (this$conclusion == null ? other$conclusion != null : !this$conclusion.equals(other$conclusion))
            return false;
        final Object this$finding = this.getFinding();
        final Object other$finding = other.getFinding();
        if (this$finding == null ? other$finding != null : !this$finding.equals(other$finding)) return false;
        final Object this$auditUser = this.getAuditUser();
        final Object other$auditUser = other.getAuditUser();
        if (this$auditUser == null ? other$auditUser != null : !this$auditUser.equals(other$auditUser)) return false;
        final Object this$reportUser = this.getReportUser();
        final Object other$reportUser = other.getReportUser();
        if (this$reportUser == null ? other$reportUser != null : !this$reportUser.equals(other$reportUser))
            return false;
        final Object this$reportTime = this.getReportTime();
        final Object other$reportTime = other.getReportTime();
        if (this$reportTime == null ? other$reportTime != null : !this$reportTime.equals(other$reportTime))
            return false;
        final Object this$submitTime = this.getSubmitTime();
        final Object other$submitTime = other.getSubmitTime();
        if (this$submitTime == null ? other$submitTime != null : !this$submitTime.equals(other$submitTime))
            return false;
        final Object this$hosipitalAddress = this.getHosipitalAddress();
        final Object other$hosipitalAddress = other.getHosipitalAddress();
        if (this$hosipitalAddress == null ? other$hosipitalAddress != null : !this$hosipitalAddress.equals(other$hosipitalAddress))
            return false;
        final Object this$hosipitalName = this.getHosipitalName();
        final Object other$hosipitalName = other.getHosipitalName();
        if (this$hosipitalName == null ? other$hosipitalName != null : !this$hosipitalName.equals(other$hosipitalName))
            return false;
        final Object this$hosipitalPhone = this.getHosipitalPhone();
        final Object other$hosipitalPhone = other.getHosipitalPhone();
        if (this$hosipitalPhone == null ? other$hosipitalPhone != null : !this$hosipitalPhone.equals(other$hosipitalPhone))
            return false;
        final Object this$visitingTime = this.getVisitingTime();
        final Object other$visitingTime = other.getVisitingTime();
        if (this$visitingTime == null ? other$visitingTime != null : !this$visitingTime.equals(other$visitingTime))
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
        // Reached only when every field, including recipeTerm and the recipeInfo list, has
        // matched.
        return true;
    }

    /**
     * The hook that equals calls on the other object. It accepts any CaPublicVo, including
     * subclasses that do not override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CaPublicVo;
    }

    @Override
    public int hashCode() {
        // The hash is built by multiplying the running result by 59 and adding the next field's
        // hash. It uses the same fields in the same order as equals, so equal instances always
        // produce the same value.
        final int PRIME = 59;
        int result = 1;
        final Object $urId = this.getUrId();
        // A null field contributes 43 rather than 0. With urId null the result becomes
        // 1*59+43=102, and with openId also null it becomes 102*59+43=6061.
        result = result * PRIME + ($urId == null ? 43 : $urId.hashCode());
        final Object $openId = this.getOpenId();
        // After a few fields the int arithmetic overflows and wraps silently without an exception.
        // This does no harm, because the contract only needs equal instances to produce equal
        // values.
        result = result * PRIME + ($openId == null ? 43 : $openId.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $patientAge = this.getPatientAge();
        result = result * PRIME + ($patientAge == null ? 43 : $patientAge.hashCode());
        final Object $patientSex = this.getPatientSex();
        result = result * PRIME + ($patientSex == null ? 43 : $patientSex.hashCode());
        final Object $patientCard = this.getPatientCard();
        result = result * PRIME + ($patientCard == null ? 43 : $patientCard.hashCode());
        final Object $patientCardType = this.getPatientCardType();
        result = result * PRIME + ($patientCardType == null ? 43 : $patientCardType.hashCode());
        final Object $recipeTime = this.getRecipeTime();
        result = result * PRIME + ($recipeTime == null ? 43 : $recipeTime.hashCode());
        final Object $subject = this.getSubject();
        result = result * PRIME + ($subject == null ? 43 : $subject.hashCode());
        final Object $pathogeny = this.getPathogeny();
        result = result * PRIME + ($pathogeny == null ? 43 : $pathogeny.hashCode());
        final Object $diagnose = this.getDiagnose();
        result = result * PRIME + ($diagnose == null ? 43 : $diagnose.hashCode());
        // recipeTerm is added as its raw value, so a term of 0 adds 0 at this step, while a null
        // string adds 43. If the result were 10 here, a term of 7 would give 10*59+7=597.
        result = result * PRIME + this.getRecipeTerm();
        final Object $templateId = this.getTemplateId();
        result = result * PRIME + ($templateId == null ? 43 : $templateId.hashCode());
        final Object $recipeInfo = this.getRecipeInfo();
        // List.hashCode folds the element hashes in order, so reordering entries usually changes
        // the result. Mutating the list after the instance is stored in a hashed collection leaves
        // it under a stale hash.
        result = result * PRIME + ($recipeInfo == null ? 43 : $recipeInfo.hashCode());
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
        final Object $departMent = this.getDepartMent();
        result = result * PRIME + ($departMent == null ? 43 : $departMent.hashCode());
        final Object $caseUid = this.getCaseUid();
        result = result * PRIME + ($caseUid == null ? 43 : $caseUid.hashCode());
        final Object $inpatientNumber = this.getInpatientNumber();
        result = result * PRIME + ($inpatientNumber == null ? 43 : $inpatientNumber.hashCode());
        final Object $bedNo = this.getBedNo();
        result = result * PRIME + ($bedNo == null ? 43 : $bedNo.hashCode());
        final Object $mt = this.getMt();
        result = result * PRIME + ($mt == null ? 43 : $mt.hashCode());
        final Object $bodyPart = this.getBodyPart();
        result = result * PRIME + ($bodyPart == null ? 43 : $bodyPart.hashCode());
        final Object $conclusion = this.getConclusion();
        result = result * PRIME + ($conclusion == null ? 43 : $conclusion.hashCode());
        final Object $finding = this.getFinding();
        result = result * PRIME + ($finding == null ? 43 : $finding.hashCode());
        final Object $auditUser = this.getAuditUser();
        result = result * PRIME + ($auditUser == null ? 43 : $auditUser.hashCode());
        final Object $reportUser = this.getReportUser();
        result = result * PRIME + ($reportUser == null ? 43 : $reportUser.hashCode());
        final Object $reportTime = this.getReportTime();
        result = result * PRIME + ($reportTime == null ? 43 : $reportTime.hashCode());
        final Object $submitTime = this.getSubmitTime();
        result = result * PRIME + ($submitTime == null ? 43 : $submitTime.hashCode());
        final Object $hosipitalAddress = this.getHosipitalAddress();
        result = result * PRIME + ($hosipitalAddress == null ? 43 : $hosipitalAddress.hashCode());
        final Object $hosipitalName = this.getHosipitalName();
        result = result * PRIME + ($hosipitalName == null ? 43 : $hosipitalName.hashCode());
        final Object $hosipitalPhone = this.getHosipitalPhone();
        result = result * PRIME + ($hosipitalPhone == null ? 43 : $hosipitalPhone.hashCode());
        final Object $visitingTime = this.getVisitingTime();
        result = result * PRIME + ($visitingTime == null ? 43 : $visitingTime.hashCode());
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
        // The result depends on every field. The list part is recomputed over all its elements on
        // each call, so the cost grows with the number of entries.
        return result;
    }

    @Override
    public String toString() {
        // Builds one string that names each field with its getter value, and null values print as
        // "null". recipeInfo prints through the list's toString, which calls each element's
        // toString. Patient name, card number and medical text appear verbatim, so any log line
        // that prints this object contains them.
        return "CaPublicVo(urId=" + this.getUrId() + ", openId=" + this.getOpenId() + ", patientName=" + this.getPatientName() + ", patientAge=" + this.getPatientAge() + ", patientSex=" + this.getPatientSex() + ", patientCard=" + this.getPatientCard() + ", patientCardType=" + this.getPatientCardType() + ", recipeTime=" + this.getRecipeTime() + ", subject=" + this.getSubject() + ", pathogeny=" + this.getPathogeny() + ", diagnose=" + this.getDiagnose() + ", recipeTerm=" + this.getRecipeTerm() + ", templateId=" + this.getTemplateId() + ", recipeInfo=" + this.getRecipeInfo() + ", clinicalSympton=" + this.getClinicalSympton() + ", clinicalDiagnosis=" + this.getClinicalDiagnosis() + ", examModality=" + this.getExamModality() + ", examBodypart=" + this.getExamBodypart() + ", examProcedurestepName=" + this.getExamProcedurestepName() + ", consultationStatus=" + this.getConsultationStatus() + ", clinicalMemo=" + this.getClinicalMemo() + ", departMent=" + this.getDepartMent() + ", caseUid=" + this.getCaseUid() + ", inpatientNumber=" + this.getInpatientNumber() + ", bedNo=" + this.getBedNo() + ", mt=" + this.getMt() + ", bodyPart=" + this.getBodyPart() + ", conclusion=" + this.getConclusion() + ", finding=" + this.getFinding() + ", auditUser=" + this.getAuditUser() + ", reportUser=" + this.getReportUser() + ", reportTime=" + this.getReportTime() + ", submitTime=" + this.getSubmitTime() + ", hosipitalAddress=" + this.getHosipitalAddress() + ", hosipitalName=" + this.getHosipitalName() + ", hosipitalPhone=" + this.getHosipitalPhone() + ", visitingTime=" + this.getVisitingTime() + ", outNumber=" + this.getOutNumber() + ", treatment=" + this.getTreatment() + ", complaint=" + this.getComplaint() + ", historyIllness=" + this.getHistoryIllness() + ", historyDisease=" + this.getHistoryDisease() + ", historyAllergy=" + this.getHistoryAllergy() + ", suppleExam=" + this.getSuppleExam() + ", diagnosis=" + this.getDiagnosis() + ", opinion=" + this.getOpinion() + ", entrust=" + this.getEntrust() + ", physicalCondition=" + this.getPhysicalCondition() + ", treatPlan=" + this.getTreatPlan() + ")";
    }
}
