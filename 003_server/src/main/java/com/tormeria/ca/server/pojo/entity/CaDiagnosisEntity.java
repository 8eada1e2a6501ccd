package com.tormeria.ca.server.pojo.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable row for one diagnosis report. All twenty fields take part in equals, hashCode and
 * toString. They are Strings, Integers and Dates, all serializable, so the whole object serializes
 * without extra handling.
 */
public class CaDiagnosisEntity implements Serializable {

    /**
     * Integer, so null until a value is set. equals includes it, so an unsaved copy with a null id
     * never equals a stored row with an id.
     */
    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "处方ID")
    private String urId;

    @ApiModelProperty(value = "影像号")
    private String caseUid;

    @ApiModelProperty(value = "科室")
    private String departMent;

    @ApiModelProperty(value = "住院号")
    private String inpatientNum;

    @ApiModelProperty(value = "床号")
    private String bedNo;

    @ApiModelProperty(value = "设备类型")
    private String mt;

    @ApiModelProperty(value = "检查项目")
    private String bodyPart;

    @ApiModelProperty(value = "检查所见")
    private String conclusion;

    @ApiModelProperty(value = "诊断所见")
    private String finding;

    @ApiModelProperty(value = "诊断医生")
    private String auditUser;

    @ApiModelProperty(value = "报告医生")
    private String reportUser;

    /**
     * Report and check dates are plain strings. equals compares them as exact text, and nothing
     * here parses, orders or checks them against each other.
     */
    @ApiModelProperty(value = "报告日期")
    private String reportTime;

    @ApiModelProperty(value = "检查日期")
    private String submitTime;

    @ApiModelProperty(value = "医院地址")
    private String hosipitalAddress;

    @ApiModelProperty(value = "医院名称")
    private String hosipitalName;

    @ApiModelProperty(value = "医院号码")
    private String hosipitalPhone;

    /**
     * Compared by value with Integer.equals. Null matches only null, and no range is enforced
     * here.
     */
    @ApiModelProperty(value = "状态")
    private Integer status;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * Fixed, so the serialized form stays readable after compatible field changes. Fields added
     * later load as null and removed ones are skipped. Changing this number makes data serialized
     * earlier fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -88778161777126683L;

    public Integer getId() {
        return this.id;
    }

    public String getUrId() {
        return this.urId;
    }

    public String getCaseUid() {
        return this.caseUid;
    }

    public String getDepartMent() {
        return this.departMent;
    }

    public String getInpatientNum() {
        return this.inpatientNum;
    }

    public String getBedNo() {
        return this.bedNo;
    }

    public String getMt() {
        return this.mt;
    }

    public String getBodyPart() {
        return this.bodyPart;
    }

    public String getConclusion() {
        return this.conclusion;
    }

    public String getFinding() {
        return this.finding;
    }

    public String getAuditUser() {
        return this.auditUser;
    }

    public String getReportUser() {
        return this.reportUser;
    }

    public String getReportTime() {
        return this.reportTime;
    }

    public String getSubmitTime() {
        return this.submitTime;
    }

    public String getHosipitalAddress() {
        return this.hosipitalAddress;
    }

    public String getHosipitalName() {
        return this.hosipitalName;
    }

    public String getHosipitalPhone() {
        return this.hosipitalPhone;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setUrId(final String urId) {
        this.urId = urId;
    }

    public void setCaseUid(final String caseUid) {
        this.caseUid = caseUid;
    }

    public void setDepartMent(final String departMent) {
        this.departMent = departMent;
    }

    public void setInpatientNum(final String inpatientNum) {
        this.inpatientNum = inpatientNum;
    }

    public void setBedNo(final String bedNo) {
        this.bedNo = bedNo;
    }

    public void setMt(final String mt) {
        this.mt = mt;
    }

    public void setBodyPart(final String bodyPart) {
        this.bodyPart = bodyPart;
    }

    public void setConclusion(final String conclusion) {
        this.conclusion = conclusion;
    }

    public void setFinding(final String finding) {
        this.finding = finding;
    }

    public void setAuditUser(final String auditUser) {
        this.auditUser = auditUser;
    }

    public void setReportUser(final String reportUser) {
        this.reportUser = reportUser;
    }

    public void setReportTime(final String reportTime) {
        this.reportTime = reportTime;
    }

    public void setSubmitTime(final String submitTime) {
        this.submitTime = submitTime;
    }

    public void setHosipitalAddress(final String hosipitalAddress) {
        this.hosipitalAddress = hosipitalAddress;
    }

    public void setHosipitalName(final String hosipitalName) {
        this.hosipitalName = hosipitalName;
    }

    public void setHosipitalPhone(final String hosipitalPhone) {
        this.hosipitalPhone = hosipitalPhone;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Field-by-field equality over all twenty fields in declared order, including id and both
     * timestamps. Two reports with the same clinical text but different ids or update times are
     * not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CaDiagnosisEntity)) {
            return false;
        }
        final CaDiagnosisEntity other = (CaDiagnosisEntity) o;
        // Asks the other object as well, so a subclass that narrows canEqual keeps equality
        // symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each labelled block breaks out when both values are null or both are equal. Reaching the
        // return means a mismatch, and later fields are not checked.
        idCheck:
        {
            if (this$id == null) {
                if (other$id == null) {
                    break idCheck;
                }
            } else if (this$id.equals(other$id)) {
                break idCheck;
            }
            return false;
        }
        final Object this$urId = this.getUrId();
        final Object other$urId = other.getUrId();
        urIdCheck:
        {
            if (this$urId == null) {
                if (other$urId == null) {
                    break urIdCheck;
                }
            } else if (this$urId.equals(other$urId)) {
                break urIdCheck;
            }
            return false;
        }
        final Object this$caseUid = this.getCaseUid();
        final Object other$caseUid = other.getCaseUid();
        caseUidCheck:
        {
            if (this$caseUid == null) {
                if (other$caseUid == null) {
                    break caseUidCheck;
                }
            } else if (this$caseUid.equals(other$caseUid)) {
                break caseUidCheck;
            }
            return false;
        }
        final Object this$departMent = this.getDepartMent();
        final Object other$departMent = other.getDepartMent();
        departMentCheck:
        {
            if (this$departMent == null) {
                if (other$departMent == null) {
                    break departMentCheck;
                }
            } else if (this$departMent.equals(other$departMent)) {
                break departMentCheck;
            }
            return false;
        }
        final Object this$inpatientNum = this.getInpatientNum();
        final Object other$inpatientNum = other.getInpatientNum();
        inpatientNumCheck:
        {
            if (this$inpatientNum == null) {
                if (other$inpatientNum == null) {
                    break inpatientNumCheck;
                }
            } else if (this$inpatientNum.equals(other$inpatientNum)) {
                break inpatientNumCheck;
            }
            return false;
        }
        final Object this$bedNo = this.getBedNo();
        final Object other$bedNo = other.getBedNo();
        bedNoCheck:
        {
            if (this$bedNo == null) {
                if (other$bedNo == null) {
                    break bedNoCheck;
                }
            } else if (this$bedNo.equals(other$bedNo)) {
                break bedNoCheck;
            }
            return false;
        }
        final Object this$mt = this.getMt();
        final Object other$mt = other.getMt();
        mtCheck:
        {
            if (this$mt == null) {
                if (other$mt == null) {
                    break mtCheck;
                }
            } else if (this$mt.equals(other$mt)) {
                break mtCheck;
            }
            return false;
        }
        final Object this$bodyPart = this.getBodyPart();
        final Object other$bodyPart = other.getBodyPart();
        bodyPartCheck:
        {
            if (this$bodyPart == null) {
                if (other$bodyPart == null) {
                    break bodyPartCheck;
                }
            } else if (this$bodyPart.equals(other$bodyPart)) {
                break bodyPartCheck;
            }
            return false;
        }
        final Object this$conclusion = this.getConclusion();
        final Object other$conclusion = other.getConclusion();
        conclusionCheck:
        {
            if (this$conclusion == null) {
                if (other$conclusion == null) {
                    break conclusionCheck;
                }
            } else if (this$conclusion.equals(other$conclusion)) {
                break conclusionCheck;
            }
            return false;
        }
        final Object this$finding = this.getFinding();
        final Object other$finding = other.getFinding();
        findingCheck:
        {
            if (this$finding == null) {
                if (other$finding == null) {
                    break findingCheck;
                }
            } else if (this$finding.equals(other$finding)) {
                break findingCheck;
            }
            return false;
        }
        final Object this$auditUser = this.getAuditUser();
        final Object other$auditUser = other.getAuditUser();
        auditUserCheck:
        {
            if (this$auditUser == null) {
                if (other$auditUser == null) {
                    break auditUserCheck;
                }
            } else if (this$auditUser.equals(other$auditUser)) {
                break auditUserCheck;
            }
            return false;
        }
        final Object this$reportUser = this.getReportUser();
        final Object other$reportUser = other.getReportUser();
        reportUserCheck:
        {
            if (this$reportUser == null) {
                if (other$reportUser == null) {
                    break reportUserCheck;
                }
            } else if (this$reportUser.equals(other$reportUser)) {
                break reportUserCheck;
            }
            return false;
        }
        final Object this$reportTime = this.getReportTime();
        final Object other$reportTime = other.getReportTime();
        reportTimeCheck:
        {
            if (this$reportTime == null) {
                if (other$reportTime == null) {
                    break reportTimeCheck;
                }
            } else if (this$reportTime.equals(other$reportTime)) {
                break reportTimeCheck;
            }
            return false;
        }
        final Object this$submitTime = this.getSubmitTime();
        final Object other$submitTime = other.getSubmitTime();
        submitTimeCheck:
        {
            if (this$submitTime == null) {
                if (other$submitTime == null) {
                    break submitTimeCheck;
                }
            } else if (this$submitTime.equals(other$submitTime)) {
                break submitTimeCheck;
            }
            return false;
        }
        // Field names are compared as declared. Renaming one changes only the getter; equals must
        // be kept in step by hand.
        final Object this$hosipitalAddress = this.getHosipitalAddress();
        final Object other$hosipitalAddress = other.getHosipitalAddress();
        hosipitalAddressCheck:
        {
            if (this$hosipitalAddress == null) {
                if (other$hosipitalAddress == null) {
                    break hosipitalAddressCheck;
                }
            } else if (this$hosipitalAddress.equals(other$hosipitalAddress)) {
                break hosipitalAddressCheck;
            }
            return false;
        }
        final Object this$hosipitalName = this.getHosipitalName();
        final Object other$hosipitalName = other.getHosipitalName();
        hosipitalNameCheck:
        {
            if (this$hosipitalName == null) {
                if (other$hosipitalName == null) {
                    break hosipitalNameCheck;
                }
            } else if (this$hosipitalName.equals(other$hosipitalName)) {
                break hosipitalNameCheck;
            }
            return false;
        }
        final Object this$hosipitalPhone = this.getHosipitalPhone();
        final Object other$hosipitalPhone = other.getHosipitalPhone();
        hosipitalPhoneCheck:
        {
            if (this$hosipitalPhone == null) {
                if (other$hosipitalPhone == null) {
                    break hosipitalPhoneCheck;
                }
            } else if (this$hosipitalPhone.equals(other$hosipitalPhone)) {
                break hosipitalPhoneCheck;
            }
            return false;
        }
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        statusCheck:
        {
            if (this$status == null) {
                if (other$status == null) {
                    break statusCheck;
                }
            } else if (this$status.equals(other$status)) {
                break statusCheck;
            }
            return false;
        }
        // Date equality compares millisecond time values, so a timestamp cut to whole seconds does
        // not match the full one.
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        createTimeCheck:
        {
            if (this$createTime == null) {
                if (other$createTime == null) {
                    break createTimeCheck;
                }
            } else if (this$createTime.equals(other$createTime)) {
                break createTimeCheck;
            }
            return false;
        }
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        updateTimeCheck:
        {
            if (this$updateTime == null) {
                if (other$updateTime == null) {
                    break updateTimeCheck;
                }
            } else if (this$updateTime.equals(other$updateTime)) {
                break updateTimeCheck;
            }
            return false;
        }
        return true;
    }

    /**
     * A subclass that adds fields should override this along with equals and hashCode. Otherwise
     * equality between parent and child may hold one way only.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CaDiagnosisEntity;
    }

    /**
     * Uses the same twenty fields as equals, in the same order, so equal instances hash alike.
     * Reordering the lines changes every hash value, though equal objects still match. Changing a
     * field after the object goes into a hash set or map leaves it under the old hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Each step multiplies by 59 and adds the field's hash, or 43 for null. With every field
        // null the first two steps give 102 and then 6061. int overflow wraps silently.
        result = result * 59 + (($id == null) ? 43 : $id.hashCode());
        final Object $urId = this.getUrId();
        result = result * 59 + (($urId == null) ? 43 : $urId.hashCode());
        final Object $caseUid = this.getCaseUid();
        result = result * 59 + (($caseUid == null) ? 43 : $caseUid.hashCode());
        final Object $departMent = this.getDepartMent();
        result = result * 59 + (($departMent == null) ? 43 : $departMent.hashCode());
        final Object $inpatientNum = this.getInpatientNum();
        result = result * 59 + (($inpatientNum == null) ? 43 : $inpatientNum.hashCode());
        final Object $bedNo = this.getBedNo();
        result = result * 59 + (($bedNo == null) ? 43 : $bedNo.hashCode());
        final Object $mt = this.getMt();
        result = result * 59 + (($mt == null) ? 43 : $mt.hashCode());
        final Object $bodyPart = this.getBodyPart();
        result = result * 59 + (($bodyPart == null) ? 43 : $bodyPart.hashCode());
        final Object $conclusion = this.getConclusion();
        result = result * 59 + (($conclusion == null) ? 43 : $conclusion.hashCode());
        final Object $finding = this.getFinding();
        result = result * 59 + (($finding == null) ? 43 : $finding.hashCode());
        final Object $auditUser = this.getAuditUser();
        result = result * 59 + (($auditUser == null) ? 43 : $auditUser.hashCode());
        final Object $reportUser = this.getReportUser();
        result = result * 59 + (($reportUser == null) ? 43 : $reportUser.hashCode());
        final Object $reportTime = this.getReportTime();
        result = result * 59 + (($reportTime == null) ? 43 : $reportTime.hashCode());
        final Object $submitTime = this.getSubmitTime();
        result = result * 59 + (($submitTime == null) ? 43 : $submitTime.hashCode());
        final Object $hosipitalAddress = this.getHosipitalAddress();
        result = result * 59 + (($hosipitalAddress == null) ? 43 : $hosipitalAddress.hashCode());
        final Object $hosipitalName = this.getHosipitalName();
        result = result * 59 + (($hosipitalName == null) ? 43 : $hosipitalName.hashCode());
        final Object $hosipitalPhone = this.getHosipitalPhone();
        result = result * 59 + (($hosipitalPhone == null) ? 43 : $hosipitalPhone.hashCode());
        final Object $status = this.getStatus();
        result = result * 59 + (($status == null) ? 43 : $status.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * 59 + (($createTime == null) ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * 59 + (($updateTime == null) ? 43 : $updateTime.hashCode());
        return result;
    }

    /**
     * Prints every field in full, including conclusion and finding, so the output length follows
     * the report text.
     */
    @Override
    public String toString() {
        return "CaDiagnosisEntity(id=" + this.getId() + ", urId=" + this.getUrId() + ", caseUid=" + this.getCaseUid() + ", departMent=" + this.getDepartMent() + ", inpatientNum=" + this.getInpatientNum() + ", bedNo=" + this.getBedNo() + ", mt=" + this.getMt() + ", bodyPart=" + this.getBodyPart() + ", conclusion=" + this.getConclusion() + ", finding=" + this.getFinding() + ", auditUser=" + this.getAuditUser() + ", reportUser=" + this.getReportUser() + ", reportTime=" + this.getReportTime() + ", submitTime=" + this.getSubmitTime() + ", hosipitalAddress=" + this.getHosipitalAddress() + ", hosipitalName=" + this.getHosipitalName() + ", hosipitalPhone=" + this.getHosipitalPhone() + ", status=" + this.getStatus() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ")";
    }
}
