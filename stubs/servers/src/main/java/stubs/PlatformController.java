/*
 * Stand-in for the hospital platform's doctor and organ service (Feign name CLOUD-DOCTOR-BASEDATA) at the paths
 * that stubs/garretro-api declares. Doctors and organs are put in through /platform/doctor/save and
 * /platform/organ/save, in place of the platform's own registration.
 */
package stubs;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/platform")
public class PlatformController {

    private final Map<Integer, JSONObject> doctors = new ConcurrentHashMap<>();
    private final Map<Integer, JSONObject> organs = new ConcurrentHashMap<>();

    /** {id, name, credNo, registerMobile, hospitalDeptName, stdSecondDeptName, profession} */
    @PostMapping("/doctor/save")
    public BaseResponse<JSONObject> saveDoctor(@RequestBody JSONObject doctor) {
        doctors.put(doctor.getInteger("id"), doctor);
        return BaseResponse.success(doctor);
    }

    /** {organId, organName, appCode} */
    @PostMapping("/organ/save")
    public BaseResponse<JSONObject> saveOrgan(@RequestBody JSONObject organ) {
        organs.put(organ.getInteger("organId"), organ);
        return BaseResponse.success(organ);
    }

    @PostMapping("/doctor/endQueryDoctorDetailInfo")
    public BaseResponse<JSONObject> endQueryDoctorDetailInfo(@RequestBody JSONObject query) {
        return BaseResponse.success(doctors.get(query.getInteger("id")));
    }

    @PostMapping("/doctor/queryDoctorUserInfo")
    public BaseResponse<JSONObject> queryDoctorUserInfo(@RequestBody JSONObject query) {
        return endQueryDoctorDetailInfo(query);
    }

    @PostMapping("/organ/queryOrganDetail")
    public BaseResponse<JSONObject> queryOrganDetail(@RequestBody JSONObject query) {
        return BaseResponse.success(organs.get(query.getInteger("organId")));
    }
}
