package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * Both fields are compared as exact strings. A timestamp for the same instant written in another
 * format makes the results unequal.
 */
public class RecipeSyncResultData {
    @ApiModelProperty("同步数据唯一标识")
    private String uniqueId;
    @ApiModelProperty("同步数据时间戳")
    private String timeStampSignData;

    public String getUniqueId() {
        return this.uniqueId;
    }

    public String getTimeStampSignData() {
        return this.timeStampSignData;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setTimeStampSignData(String timeStampSignData) {
        this.timeStampSignData = timeStampSignData;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RecipeSyncResultData)) return false;
        final RecipeSyncResultData other = (RecipeSyncResultData) o;
        if (!other.canEqual(this)) return false;
        final Object this$uniqueId = this.getUniqueId();
        final Object other$uniqueId = other.getUniqueId();
        if (this$uniqueId == null ? other$uniqueId != null : !this$uniqueId.equals(other$uniqueId)) return false;
        final Object this$timeStampSignData = this.getTimeStampSignData();
        final Object other$timeStampSignData = other.getTimeStampSignData();
        if (this$timeStampSignData == null ? other$timeStampSignData != null : !this$timeStampSignData.equals(other$timeStampSignData))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof RecipeSyncResultData;
    }

    /**
     * Worked example with both fields null: 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $uniqueId = this.getUniqueId();
        result = result * PRIME + ($uniqueId == null ? 43 : $uniqueId.hashCode());
        final Object $timeStampSignData = this.getTimeStampSignData();
        result = result * PRIME + ($timeStampSignData == null ? 43 : $timeStampSignData.hashCode());
        return result;
    }

    public String toString() {
        return "RecipeSyncResultData(uniqueId=" + this.getUniqueId() + ", timeStampSignData=" + this.getTimeStampSignData() + ")";
    }
}
