package com.tormeria.ca.server.pojo;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Response view of one certificate row. Every field may be null and can be changed through its
 * setter. equals, hashCode and toString all read the same eleven fields through the getters, so a
 * field added here must be added to all three.
 */
public class MzjhCertRespVO {

    @ApiModelProperty(value = "证书表主键")
    private Long id;

    @ApiModelProperty(value = "用户表主键")
    private Long mzjhUserId;

    @ApiModelProperty(value = "证书所属主体")
    private String certSubject;

    @ApiModelProperty(value = "证书")
    private String cert;

    @ApiModelProperty(value = "证书颁发机构")
    private String certIssuer;

    /**
     * Kept as text, not as a Date, so equals compares the exact string. The same instant written
     * in two formats counts as different, and nothing in this class parses or orders it.
     */
    @ApiModelProperty(value = "证书颁发时间")
    private String startDate;

    /**
     * Same rule as startDate: compared only as text, never checked against startDate.
     */
    @ApiModelProperty(value = "证书到期时间")
    private String endDate;

    @ApiModelProperty(value = "证书编号或序列号")
    private String certSn;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * Stored as given. Nothing in this class derives it from startDate and endDate or keeps the
     * three consistent.
     */
    @ApiModelProperty(value = "有效天数")
    private Long effectiveDays;

    public Long getId() {
        return this.id;
    }

    public Long getMzjhUserId() {
        return this.mzjhUserId;
    }

    public String getCertSubject() {
        return this.certSubject;
    }

    public String getCert() {
        return this.cert;
    }

    public String getCertIssuer() {
        return this.certIssuer;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getCertSn() {
        return this.certSn;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public Long getEffectiveDays() {
        return this.effectiveDays;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setMzjhUserId(final Long mzjhUserId) {
        this.mzjhUserId = mzjhUserId;
    }

    public void setCertSubject(final String certSubject) {
        this.certSubject = certSubject;
    }

    public void setCert(final String cert) {
        this.cert = cert;
    }

    public void setCertIssuer(final String certIssuer) {
        this.certIssuer = certIssuer;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    public void setCertSn(final String certSn) {
        this.certSn = certSn;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setEffectiveDays(final Long effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    /**
     * Equal only when all eleven fields match, including id, createTime and updateTime. So two
     * copies of one certificate with different timestamps are not equal. A null field matches only
     * a null field.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MzjhCertRespVO)) {
            return false;
        }
        final MzjhCertRespVO other = (MzjhCertRespVO) o;
        // Asks the other object too, so a subclass that narrows canEqual rejects this type from
        // either side and equality stays symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each labelled block breaks out when both values are null or both are equal. Falling
        // through to the return means that field differs, and the remaining fields are not
        // compared.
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
        final Object this$mzjhUserId = this.getMzjhUserId();
        final Object other$mzjhUserId = other.getMzjhUserId();
        mzjhUserIdCheck:
        {
            if (this$mzjhUserId == null) {
                if (other$mzjhUserId == null) {
                    break mzjhUserIdCheck;
                }
            } else if (this$mzjhUserId.equals(other$mzjhUserId)) {
                break mzjhUserIdCheck;
            }
            return false;
        }
        final Object this$certSubject = this.getCertSubject();
        final Object other$certSubject = other.getCertSubject();
        certSubjectCheck:
        {
            if (this$certSubject == null) {
                if (other$certSubject == null) {
                    break certSubjectCheck;
                }
            } else if (this$certSubject.equals(other$certSubject)) {
                break certSubjectCheck;
            }
            return false;
        }
        final Object this$cert = this.getCert();
        final Object other$cert = other.getCert();
        certCheck:
        {
            if (this$cert == null) {
                if (other$cert == null) {
                    break certCheck;
                }
            } else if (this$cert.equals(other$cert)) {
                break certCheck;
            }
            return false;
        }
        final Object this$certIssuer = this.getCertIssuer();
        final Object other$certIssuer = other.getCertIssuer();
        certIssuerCheck:
        {
            if (this$certIssuer == null) {
                if (other$certIssuer == null) {
                    break certIssuerCheck;
                }
            } else if (this$certIssuer.equals(other$certIssuer)) {
                break certIssuerCheck;
            }
            return false;
        }
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        startDateCheck:
        {
            if (this$startDate == null) {
                if (other$startDate == null) {
                    break startDateCheck;
                }
            } else if (this$startDate.equals(other$startDate)) {
                break startDateCheck;
            }
            return false;
        }
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        endDateCheck:
        {
            if (this$endDate == null) {
                if (other$endDate == null) {
                    break endDateCheck;
                }
            } else if (this$endDate.equals(other$endDate)) {
                break endDateCheck;
            }
            return false;
        }
        final Object this$certSn = this.getCertSn();
        final Object other$certSn = other.getCertSn();
        certSnCheck:
        {
            if (this$certSn == null) {
                if (other$certSn == null) {
                    break certSnCheck;
                }
            } else if (this$certSn.equals(other$certSn)) {
                break certSnCheck;
            }
            return false;
        }
        // Date equality compares the millisecond time value, so a copy whose time was cut to whole
        // seconds does not match.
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
        final Object this$effectiveDays = this.getEffectiveDays();
        final Object other$effectiveDays = other.getEffectiveDays();
        effectiveDaysCheck:
        {
            if (this$effectiveDays == null) {
                if (other$effectiveDays == null) {
                    break effectiveDaysCheck;
                }
            } else if (this$effectiveDays.equals(other$effectiveDays)) {
                break effectiveDaysCheck;
            }
            return false;
        }
        return true;
    }

    /**
     * A subclass that adds fields should override this together with equals and hashCode.
     * Otherwise a parent and a child instance may compare equal in one direction only.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MzjhCertRespVO;
    }

    /**
     * Uses the same fields as equals, in the same order, so equal instances always hash alike. The
     * fields can change, so changing one after the object is put in a hash set or used as a map
     * key leaves it filed under the old hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Each step multiplies by 59 and adds the field's hash, or 43 for null. With every field
        // null: 1*59+43 = 102, then 102*59+43 = 6061, and so on for each field. int overflow just
        // wraps around.
        result = result * 59 + (($id == null) ? 43 : $id.hashCode());
        final Object $mzjhUserId = this.getMzjhUserId();
        result = result * 59 + (($mzjhUserId == null) ? 43 : $mzjhUserId.hashCode());
        final Object $certSubject = this.getCertSubject();
        result = result * 59 + (($certSubject == null) ? 43 : $certSubject.hashCode());
        final Object $cert = this.getCert();
        result = result * 59 + (($cert == null) ? 43 : $cert.hashCode());
        final Object $certIssuer = this.getCertIssuer();
        result = result * 59 + (($certIssuer == null) ? 43 : $certIssuer.hashCode());
        final Object $startDate = this.getStartDate();
        result = result * 59 + (($startDate == null) ? 43 : $startDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * 59 + (($endDate == null) ? 43 : $endDate.hashCode());
        final Object $certSn = this.getCertSn();
        result = result * 59 + (($certSn == null) ? 43 : $certSn.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * 59 + (($createTime == null) ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * 59 + (($updateTime == null) ? 43 : $updateTime.hashCode());
        final Object $effectiveDays = this.getEffectiveDays();
        result = result * 59 + (($effectiveDays == null) ? 43 : $effectiveDays.hashCode());
        return result;
    }

    /**
     * Prints every field, including the full cert text, so the output grows with the length of the
     * certificate.
     */
    @Override
    public String toString() {
        return "MzjhCertRespVO(id=" + this.getId() + ", mzjhUserId=" + this.getMzjhUserId() + ", certSubject=" + this.getCertSubject() + ", cert=" + this.getCert() + ", certIssuer=" + this.getCertIssuer() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", certSn=" + this.getCertSn() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", effectiveDays=" + this.getEffectiveDays() + ")";
    }
}
