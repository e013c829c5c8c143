/*
 * Stand-in for the cn.myapps design-time platform, a host that cannot be had here: only the
 * members that this service calls, read from the design-time JSON file (see DesignTimeFileService).
 */
package cn.myapps.designtime.form.service;

import cn.myapps.runtime.dynaform.form.ejb.Form;
import cn.myapps.designtime.common.service.DesignTimeFileService;

public class FormDesignTimeService extends DesignTimeFileService<Form> {
    public FormDesignTimeService() {
        super("forms", Form.class);
    }
}
