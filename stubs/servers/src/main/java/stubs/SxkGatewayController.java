/*
 * Stand-in for the SXK gateway (sxk.gateway-url): tokens for the signing platform's clients, which the platform's
 * recipe sync accepts, and the doctor search over the platform's doctors.
 */
package stubs;

import com.alibaba.fastjson.JSONObject;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sxk/gateway")
public class SxkGatewayController {

    private final SigningPlatformController platform;

    public SxkGatewayController(SigningPlatformController platform) {
        this.platform = platform;
    }

    @GetMapping("/common/getToken")
    public JSONObject getToken(@RequestParam(required = false) String clientId, @RequestParam(required = false) String appSecret) {
        if (clientId == null || !platform.clients.getOrDefault(clientId, "").equals(appSecret)) {
            return Json.fail("clientId或appSecret错误");
        }
        return Json.ok(platform.newToken(clientId));
    }

    @PostMapping("/doctor/synDoctorSearch")
    public JSONObject synDoctorSearch(@RequestBody JSONObject request) {
        String clientId = request.getJSONObject("head").getString("clientId");
        JSONObject body = request.getJSONObject("body");
        String phone = body.getString("phone");
        String idNumber = body.getString("userIdcardNum");
        for (SigningPlatformController.Doctor doctor : platform.doctors.values()) {
            boolean matches = doctor.openId.equals(body.getString("openId"))
                    || phone != null && phone.equals(doctor.body.getString("phone"))
                    || idNumber != null && idNumber.equals(doctor.body.getString("uid"));
            if (doctor.clientId.equals(clientId) && matches) {
                JSONObject data = new JSONObject();
                data.put("openId", doctor.openId);
                data.put("process", doctor.process);
                data.put("note", doctor.note);
                if (doctor.stamp != null) {
                    data.put("stamp", doctor.stamp);
                    data.put("stampStatus", "11");
                }
                return Json.ok(data);
            }
        }
        return Json.fail("医师不存在");
    }
}
