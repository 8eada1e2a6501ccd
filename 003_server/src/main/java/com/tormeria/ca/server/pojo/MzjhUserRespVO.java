package com.tormeria.ca.server.pojo;

import com.tormeria.ca.server.pojo.entity.MzjhUser;

import io.swagger.annotations.ApiModelProperty;

/**
 * Pairs a user row with its certificate view. Either part may be null, and both take part in
 * equals, hashCode and toString.
 */
public class MzjhUserRespVO {
    @ApiModelProperty(value = "用户信息")
    private MzjhUser mzjhUser;

    @ApiModelProperty(value = "用户证书信息")
    private MzjhCertRespVO mzjhCert;

    public MzjhUser getMzjhUser() {
        return this.mzjhUser;
    }

    public MzjhCertRespVO getMzjhCert() {
        return this.mzjhCert;
    }

    public void setMzjhUser(final MzjhUser mzjhUser) {
        this.mzjhUser = mzjhUser;
    }

    public void setMzjhCert(final MzjhCertRespVO mzjhCert) {
        this.mzjhCert = mzjhCert;
    }

    /**
     * Equal when both parts are equal or both are null. The user part depends on MzjhUser's own
     * equals, so this is only as strict as that class makes it.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MzjhUserRespVO)) {
            return false;
        }
        final MzjhUserRespVO other = (MzjhUserRespVO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$mzjhUser = this.getMzjhUser();
        final Object other$mzjhUser = other.getMzjhUser();
        mzjhUserCheck:
        {
            if (this$mzjhUser == null) {
                if (other$mzjhUser == null) {
                    break mzjhUserCheck;
                }
            } else if (this$mzjhUser.equals(other$mzjhUser)) {
                break mzjhUserCheck;
            }
            return false;
        }
        final Object this$mzjhCert = this.getMzjhCert();
        final Object other$mzjhCert = other.getMzjhCert();
        mzjhCertCheck:
        {
            if (this$mzjhCert == null) {
                if (other$mzjhCert == null) {
                    break mzjhCertCheck;
                }
            } else if (this$mzjhCert.equals(other$mzjhCert)) {
                break mzjhCertCheck;
            }
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MzjhUserRespVO;
    }

    /**
     * With both parts null the result is (1*59+43)*59+43 = 6061. Any change to either part after
     * hashing changes this value.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $mzjhUser = this.getMzjhUser();
        result = result * 59 + (($mzjhUser == null) ? 43 : $mzjhUser.hashCode());
        final Object $mzjhCert = this.getMzjhCert();
        result = result * 59 + (($mzjhCert == null) ? 43 : $mzjhCert.hashCode());
        return result;
    }

    /**
     * Nests the certificate's toString, so the full cert text appears in this output too.
     */
    @Override
    public String toString() {
        return "MzjhUserRespVO(mzjhUser=" + this.getMzjhUser() + ", mzjhCert=" + this.getMzjhCert() + ")";
    }
}
