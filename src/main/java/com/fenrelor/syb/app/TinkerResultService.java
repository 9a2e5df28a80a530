/*
 * Handles a Tinker patch result: a null result is logged and dropped; otherwise the success flag
 * result.a goes to the hja instance from zga, and only on success is the File at path result.b
 * passed to the inherited a(File).
 */
package com.fenrelor.syb.app;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;

import java.io.File;

import unnamed.Sla;
import unnamed.Tta;
import unnamed.hja;
import unnamed.zga;

public class TinkerResultService extends DefaultTinkerResultService {

    @Override
    public void a(Tta result) {
        if (result == null) {
            Sla.c("TinkerResultService", "TinkerResultService received null result!!!!");
            return;
        }
        System.out.println("qing TinkerResultService result: %s" + result.toString());
        hja appResult = zga.a(hja.class);
        appResult.onMergePatchResult(result.a);

        if (result.a) {
            File file = new File(result.b);
            a(file);
        }
    }
}
