/*
 * Saves a signature record sent by the app. The request's doctorId/organId pair must resolve to
 * both a user and a stored certificate, and the record combines the request's document, message
 * and signature value with the stored certificate and its serial number. Before saving, the
 * message goes to an external timestamp service over an Axis SOAP call, and the TimeStamp it
 * returns is stored with the record. getValidTimestamp builds the request XML from MzCaConfig's
 * app code and password and invoke performs the call, and any failure on that path stops the save.
 */
package com.tormeria.ca.server.controller.app;

import cn.hutool.core.util.XmlUtil;

import com.tormeria.ca.server.config.MzCaConfig;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.pojo.SignRecordReqVO;
import com.tormeria.ca.server.pojo.entity.MzjhCert;
import com.tormeria.ca.server.pojo.entity.MzjhSignRecords;
import com.tormeria.ca.server.pojo.entity.MzjhUser;
import com.tormeria.ca.server.service.MzjhCertService;
import com.tormeria.ca.server.service.MzjhSignRecordsService;
import com.tormeria.ca.server.service.MzjhUserService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 美中嘉和签名记录相关接口
 *
 */
@RestController
@RequestMapping("/app/sign/records")
@Api(tags = "美中嘉和签名记录相关接口")
public class AppMzjhSignRecordsController {

    private static final Logger log = LoggerFactory.getLogger(AppMzjhSignRecordsController.class);

    @Autowired
    private MzjhSignRecordsService mzjhSignRecordsService;
    @Autowired
    private MzjhUserService mzjhUserService;
    @Autowired
    private MzjhCertService mzjhCertService;
    @Autowired
    private MzCaConfig mzCaConfig;

    @ApiOperation(value = "保存签名记录（app端调用接口）", notes = "保存签名记录（app端调用接口）")
    @PostMapping("/save")
    public BaseResponse saveSignRecord(@Validated @RequestBody SignRecordReqVO signRecordReqVO) {
        Long doctorId = signRecordReqVO.getDoctorId();
        Long organId = signRecordReqVO.getOrganId();

        // The user is checked before the certificate, so a request that matches neither reports
        // the missing user.
        MzjhUser mzjhUser = mzjhUserService.getUserInfoByDoctorIdAndOrganId(doctorId, organId);
        if (mzjhUser == null) {
            throw new BusinessException("用户不存在！");
        }

        MzjhCert mzjhCert = mzjhCertService.getCertByDoctorIdAndOrganId(doctorId, organId);
        if (mzjhCert == null) {
            throw new BusinessException("证书不存在！");
        }

        MzjhSignRecords mzjhSignRecords = new MzjhSignRecords();
        mzjhSignRecords.setMzjhUserId(mzjhUser.getId());
        mzjhSignRecords.setBase64ElecDoc(signRecordReqVO.getBase64ElecDoc());
        mzjhSignRecords.setMsg(signRecordReqVO.getMsg());
        // The serial number and certificate come from the stored certificate, not from the request
        // body.
        mzjhSignRecords.setCertSn(mzjhCert.getCertSn());
        mzjhSignRecords.setCert(mzjhCert.getCert());
        mzjhSignRecords.setSignValue(signRecordReqVO.getSignValue());

        // 调用获取有效时间戳接口
        String validTimestamp = null;
        // The timestamp is fetched after both lookups and before save, so a failed call leaves
        // nothing stored.
        try {
            validTimestamp = getValidTimestamp(signRecordReqVO.getMsg());
        } catch (Exception e) {
            log.error("获取有效时间戳报错", e);
            // Every exception is replaced by this message, including the BusinessException thrown
            // for an empty reply, so the client never sees that more specific text and the cause
            // appears only in the log.
            throw new BusinessException("获取有效时间戳报错，签名失败，清刷新后重新操作！");
        }

        mzjhSignRecords.setValidTimestamp(validTimestamp);
        mzjhSignRecordsService.save(mzjhSignRecords);
        return BaseResponse.success();
    }

    /**
     * The request is built by concatenation: the message is UTF-8 encoded and Base64'd as InData,
     * SHA1 is named as the hash algorithm and CertReq is false, with the config values inserted as
     * they are.
     */
    private String getValidTimestamp(String msg) throws RemoteException, ServiceException {
        String stRequestXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><Root><AppCode>" + mzCaConfig.getValidTimestampAppCode() + "</AppCode><AppPWD>" +
                mzCaConfig.getValidTimestampAppPwd() + "</AppPWD><Request><InData>" + new String(Base64.encode(msg.getBytes(StandardCharsets.UTF_8))) + "</InData><HashAlg>SHA1</HashAlg><CertReq>false</CertReq></Request></Root>";

        // 日志中屏蔽应用密码
        log.info("获取有效时间戳参数{}", stRequestXml.replace("<AppPWD>" + mzCaConfig.getValidTimestampAppPwd() + "</AppPWD>",
                "<AppPWD>******</AppPWD>"));
        // The password is masked only in the logged copy, and the unmasked XML is what goes to the
        // generateTimestampByInData operation.
        String stResponseXml = this.invoke(mzCaConfig.getValidTimestampUrl(), "generateTimestampByInData", stRequestXml);
        log.info("获取有效时间戳结果{}", stResponseXml);
        // A null or empty reply fails here, and in the caller it surfaces as the generic timestamp
        // error.
        if (stResponseXml == null || "".equals(stResponseXml)) {
            throw new BusinessException("获取有效时间戳返回结果为空，签名失败，清刷新后重新操作！");
        }
        // Reads TimeStamp from the children of the root's Response element. If that child is
        // absent, the map lookup gives null and the record is saved without a timestamp.
        Document document = XmlUtil.parseXml(stResponseXml);
        // 获取根节点
        Element rootElement = XmlUtil.getRootElement(document);
        // 获取Response节点
        Element response = XmlUtil.getElement(rootElement, "Response");
        // 将子节点转换为map格式
        Map<String, Object> xmlToMap = XmlUtil.xmlToMap(response);
        // 读取时间戳
        return (String) xmlToMap.get("TimeStamp");
    }

    /**
     * Makes a bare Axis 1 dynamic call that sets only the endpoint and the operation name, with no
     * namespace, and passes the request XML as the single argument. The reply is converted with
     * toString, so a null reply throws a NullPointerException, which the caller's catch also
     * handles.
     */
    private String invoke(String url, String method, String stRequestXml) throws RemoteException, ServiceException {
        Service service = new Service();
        Call call = (Call) service.createCall();

        call.setTargetEndpointAddress(url);
        call.setOperationName(method);
        Object[] params = {stRequestXml};
        return call.invoke(params).toString();
    }

}
