/*
 * Checks the server for a newer pad APK through GetNewEquipPadAPKNewNewCommon and maps the reply
 * into an APKInfo. reqData sends the literal version "0", the caller's token, a nonce and a fixed
 * from value through callService. getAPKResult copies the first SoftVO's fields one to one into a
 * new APKInfo.
 */
package com.syviren.webservice.service;

import com.syviren.entity.APKInfo;
import com.syviren.webservice.SimpleWebService;
import com.syviren.webservice.WSMethod;
import com.syviren.webservice.WSOBase;
import com.syviren.webservice.WSOResponseParser;
import com.syviren.webservice.WSResult;

import java.util.List;
import java.util.UUID;

/**
 * 获取软件升级信息
 */
public class WSOGetNewEquipPadAPKNew extends WSOBase<SoftResult1> {

    private WSMethod method = new WSMethod("http://tempuri.org/", "GetNewEquipPadAPKNewNewCommon");
    private SimpleWebService.IParser<SoftResult1> parser = new SimpleWebService.IParser<SoftResult1>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(SoftResult1 repsonse) {
            return WSOResponseParser.parse(repsonse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<SoftResult1> getParser() {
        return parser;
    }

    public void reqData(String token) {
        SoftRequest1 request = new SoftRequest1();
        // The version sent is always the literal "0", whatever is installed.
        request.version = "0";
        request.token = token;
        request.nonce = UUID.randomUUID().toString();
        request.Md5Key = getMd5Key(request.getParams());
        request.from = "Shitang";
        callService(request);
    }

    /**
     * Returns an APKInfo only when the response has at least one SoftVO. A missing response, or a
     * null or empty list, gives null, even though an APKInfo is created as soon as a response
     * exists.
     */
    public APKInfo getAPKResult() {
        APKInfo apkInfo = null;
        SoftResult1 response = getResult();
        if (null != response) {
            apkInfo = new APKInfo();
            List<SoftVO> list = response.Result;
            if (null != list && list.size() > 0) {
                SoftVO softVO = list.get(0);
                apkInfo.setDate(softVO.date);
                apkInfo.setUrl(softVO.url);
                apkInfo.setVersionName(softVO.versionName);
                apkInfo.setVersionCode(softVO.versionCode);
                apkInfo.setForce(softVO.force);
                // Each field maps by name except versionDes, which becomes the version
                // description.
                apkInfo.setVersionDesc(softVO.versionDes);
                apkInfo.setEffectMod(softVO.effectMod);
                apkInfo.setShowtip(softVO.showtip);
                return apkInfo;
            }
        }
        return null;
    }
}
