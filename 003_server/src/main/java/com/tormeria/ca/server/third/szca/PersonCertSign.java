/*
 * Calls an external CA service to send and check SMS verification codes, and looks up a doctor's
 * registered phone through a Feign client. Both SMS calls first get a token from
 * SupApplyPersonCert. They post form parameters to the configured base URL plus an API path with
 * the token in the query string, then parse the JSON reply with fastjson.
 */
package com.tormeria.ca.server.third.szca;

import com.alibaba.fastjson.JSONObject;
import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.tormeria.ca.server.feign.IDoctorApiClient;
import com.tormeria.ca.server.pojo.szvo.SendCodeResponseVo;
import com.tormeria.ca.server.pojo.szvo.VerifyCodeRequestVo;
import com.tormeria.ca.server.pojo.szvo.VerifyCodeResponseVo;
import com.tormeria.ca.server.utils.HttpClientUtil;
import com.tormeria.framework.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Description: 个人证书签名本地方法
 */
@Component
public class PersonCertSign {

    @Autowired
    IDoctorApiClient iDoctorApiClient;

    @Autowired
    SupApplyPersonCert supApplyPersonCert;

    @Value("${szca.url}")
    private String url;

    /**
     * 获取手机验证码
     *
     * @param phone 手机号
     * @return
     */
    public SendCodeResponseVo getVerificationCode(String phone) {
        // A token is requested on every call; none is cached here.
        String token = supApplyPersonCert.getToken();

        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);

        // The token goes in the query string while the phone is sent as a posted parameter.
        String response = HttpClientUtil.doPost(url + "/core/api/sms/send/randomNumber?token=" + token, param);
        return JSONObject.parseObject(response, SendCodeResponseVo.class);
    }

    /**
     * 校验手机验证码
     * @param verifyCodeRequestVo
     * @return
     */
    public VerifyCodeResponseVo verify(VerifyCodeRequestVo verifyCodeRequestVo){
        String token = supApplyPersonCert.getToken();

        // Round-trips the VO through JSON to get a map of its non-null fields, so each field
        // becomes a posted parameter under its JSON name.
        Map<String, String> param = JSONObject.parseObject(JSONObject.toJSONString(verifyCodeRequestVo), Map.class);

        String response = HttpClientUtil.doPost(url + "/core/api/sms/verify/randomNumber?token=" + token, param);
        return JSONObject.parseObject(response, VerifyCodeResponseVo.class);
    }

    /**
     * 通过医生id查询医生注册手机号
     *
     * @param doctorId
     * @return
     */
    public String getDoctorPhoneById(String doctorId) {

        BaseDTO baseDTO = new BaseDTO();
        // The id must be a decimal integer string; "12" becomes 12, while "abc" or null makes
        // parseInt throw NumberFormatException.
        baseDTO.setId(Integer.parseInt(doctorId));

        BaseResponse<DoctorEntityInfoVO> baseResponse = iDoctorApiClient.endQueryDoctorDetailInfo(baseDTO);

        DoctorEntityInfoVO doctorEntityInfoVO = baseResponse.getData();

        // The registered mobile from the doctor detail response is what gets returned.
        String phone = doctorEntityInfoVO.getRegisterMobile();

        return phone;
    }

}
