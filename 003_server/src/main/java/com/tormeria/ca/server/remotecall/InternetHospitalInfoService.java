/*
 * Fetches doctor and organization details from remote gateway endpoints whose URLs come from
 * ProjProperties. Both methods follow one path: build a one-entry map, serialize it with fastjson,
 * post it through HttpKit.jsonPost, then convert the response's data object into the target view
 * object. Every failure, whether transport, parsing or an empty data result, ends in a null
 * return, so callers must null-check and cannot tell these cases apart.
 */
package com.tormeria.ca.server.remotecall;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.garretro.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.tormeria.ca.server.common.properties.ProjProperties;
import com.tormeria.framework.utils.HttpKit;

import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class InternetHospitalInfoService {

    @Autowired
    private ProjProperties projProperties;

    /**
     * 查询医生详情，从互联网医院查询
     * @param doctorId
     * @return
     */
    public DoctorEntityInfoVO getEndQueryDoctorDetailInfo(Integer doctorId){
        // The body holds only the doctor id, so doctorId 42 posts {"id":42}.
        Map<String, Object> map = new HashMap<>(10);
        map.put("id", doctorId);
        DoctorEntityInfoVO doctorEntityInfoVO = null;
        try {
            String result = HttpKit.jsonPost(projProperties.getEndQueryDoctoryDetailUrl(), JSON.toJSONString(map));
            log.info("getEndQueryDoctorDetailInfo返回数据为空, {}", result);
            // The payload is taken from the response's data field; a response body that is not
            // JSON throws here and is caught below.
            doctorEntityInfoVO = JSONObject.toJavaObject(JSON.parseObject(result).getJSONObject("data"), DoctorEntityInfoVO.class);
            if (null == doctorEntityInfoVO) {
                log.info("getEndQueryDoctorDetailInfo返回数据为空：{HttpKit.jsonPost}");
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info("getEndQueryDoctorDetailInfo调用云端接口异常");
            return null;
        }
        log.info("getEndQueryDoctorDetailInfo返回数据：{}", doctorEntityInfoVO.toString());
        return doctorEntityInfoVO;
    }


    /**
     * 查询机构详情
     * @param organId
     * @return
     */
    public QueryOrganDetailVO getOrganDetail(Integer organId){
        Map<String, Object> map = new HashMap<>(10);
        // Same flow as the doctor lookup, but keyed by organId, so organId 7 posts {"organId":7}.
        map.put("organId", organId);
        QueryOrganDetailVO queryOrganDetailVO = null;
        try {
            String result = HttpKit.jsonPost(projProperties.getOrganDetailUrl(), JSON.toJSONString(map));
            log.info("getOrganDetail返回数据为空, {}", result);
            queryOrganDetailVO = JSONObject.toJavaObject(JSON.parseObject(result).getJSONObject("data"), QueryOrganDetailVO.class);
            if (null == queryOrganDetailVO) {
                log.info("getOrganDetail返回数据为空：{HttpKit.jsonPost}");
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info("getOrganDetail调用云端接口异常");
            return null;
        }
        log.info("getOrganDetail返回数据：{}", queryOrganDetailVO.toString());
        return queryOrganDetailVO;
    }
}
