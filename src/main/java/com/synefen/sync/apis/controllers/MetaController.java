/*
 * Exposes REST endpoints under /v2/sync/metas that read applications, data sources, forms and
 * tasks from the design-time services and pass them to the meta services as refresh commands.
 * Application refreshes go through refreshApp, where buildApps builds one command entry per
 * matching application with its related data sources and forms. Those endpoints then answer with
 * getMetas, which reads every stored ApplicationMetaEntity from the repository and maps it to
 * response objects. Task refresh is separate: buildTasks converts every design-time task, and the
 * endpoint answers with a fixed text message.
 */
package com.synefen.sync.apis.controllers;

import cn.myapps.common.data.DataPackage;
import cn.myapps.common.model.application.Application;
import cn.myapps.common.model.datasource.DataSource;
import cn.myapps.common.model.task.Task;
import cn.myapps.designtime.application.service.ApplicationDesignTimeService;
import cn.myapps.designtime.common.service.DesignTimeServiceManager;
import cn.myapps.designtime.datasource.service.DataSourceDesignTimeService;
import cn.myapps.designtime.form.service.FormDesignTimeService;
import cn.myapps.designtime.task.service.TaskDesignTimeService;
import cn.myapps.runtime.dynaform.form.ejb.Form;

import com.synefen.runtime.domain.metas.commands.RefreshAppCommand;
import com.synefen.runtime.domain.metas.commands.RefreshTaskCommand;
import com.synefen.runtime.domain.metas.entities.ApplicationMetaEntity;
import com.synefen.runtime.domain.metas.entities.enums.FormType;
import com.synefen.runtime.domain.metas.entities.enums.StartupType;
import com.synefen.runtime.domain.metas.repositories.ApplicationMetaRepository;
import com.synefen.runtime.domain.metas.services.ApplicationMetaService;
import com.synefen.runtime.domain.metas.services.TaskMetaService;
import com.synefen.runtime.domain.snapshoots.JdbcConnectionSnapshot;
import com.synefen.saas.core.components.JsonProvider;
import com.synefen.saas.core.exceptions.SaasNoSupportException;
import com.synefen.sync.apis.responses.AppMetaResponse;
import com.synefen.sync.apis.responses.DataSourceMetaResponse;
import com.synefen.sync.apis.responses.FormMetaResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.stream.Collectors;

import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController("com.synefen.sync.apis.controllers.MetaController")
@RequestMapping("/v2/sync/metas")
public class MetaController {

    /**
     * The repository is only read, in getMetas; the two services receive the built commands, and
     * jsonProvider serializes data-source connection snapshots.
     */
    private final ApplicationMetaRepository applicationMetaRepository;
    private final ApplicationMetaService applicationMetaService;
    private final JsonProvider jsonProvider;
    private final TaskMetaService taskMetaService;


    public MetaController(ApplicationMetaRepository applicationMetaRepository,
                          ApplicationMetaService applicationMetaService,
                          JsonProvider jsonProvider,
                          TaskMetaService taskMetaService) {
        this.applicationMetaRepository = applicationMetaRepository;
        this.applicationMetaService = applicationMetaService;
        this.jsonProvider = jsonProvider;
        this.taskMetaService = taskMetaService;
    }

    /**
     * Passes an empty name, which buildApps treats as matching every application, then returns all
     * stored metas.
     */
    @PostMapping("/refresh")
    public ResponseEntity refreshMetas() throws Exception {
        this.refreshApp("");
        return this.getMetas();
    }

    /**
     * Returns every stored meta, not only the refreshed ones. appName is matched in any case
     * against the application name, so "crm" and "CRM" both match "MyCRM".
     */
    @PostMapping("/apps/{appName}/refresh")
    public ResponseEntity refreshAppNameMetas(@PathVariable String appName) throws Exception {
        this.refreshApp(appName);
        return this.getMetas();
    }

    /**
     * Refreshes every design-time task in one command and, unlike the application endpoints,
     * returns a message rather than the stored metas.
     */
    @PostMapping("/tasks/refresh")
    public ResponseEntity refreshTasks() throws Exception {
        Collection<RefreshTaskCommand.Task> tasks = buildTasks();
        RefreshTaskCommand taskCommand = RefreshTaskCommand.create(tasks);
        this.taskMetaService.refresh(taskCommand);
        return ResponseEntity.ok("完成任务的刷新");
    }

    /**
     * Builds one AppMetaResponse per stored application, with its form and data-source metas
     * nested inside it.
     */
    @GetMapping()
    public ResponseEntity getMetas() {
        Collection<ApplicationMetaEntity> metaEntities = this.applicationMetaRepository.findAll();
        Collection<AppMetaResponse> appMetaResponses = metaEntities.stream().map(app -> {
            Collection<FormMetaResponse> formMetaResponses = new ArrayList<>();
            // A null form collection leaves the empty list in place, so the response gets an empty
            // list instead of null; the data-source block below does the same.
            if (app.getFormMetas() != null) {
                formMetaResponses = app.getFormMetas().stream()
                        .map(fm -> new FormMetaResponse(fm.getId(), fm.getFormId(), fm.getName(), fm.getTableName()))
                        .collect(Collectors.toList());
            }

            Collection<DataSourceMetaResponse> dataSourceMetaResponses = new ArrayList<>();
            if (app.getDataSourceMetas() != null) {
                // isSelected becomes a plain boolean by comparing it with BooleanStatus.TRUE, so
                // any other value, null included, reads as false.
                dataSourceMetaResponses = app.getDataSourceMetas().stream()
                        .map(ds -> new DataSourceMetaResponse(
                                ds.getId(), ds.getDataSourceId(), ds.getName(),
                                ds.getUseType(), ds.getConfig(), ds.getDbType(),
                                ds.getIsSelected() == com.synefen.runtime.domain.enums.BooleanStatus.TRUE))
                        .collect(Collectors.toList());
            }
            // isOnline is converted the same way: only BooleanStatus.TRUE gives true.
            AppMetaResponse metaResponse = new AppMetaResponse(app.getId(), app.getAppId(), app.getName(),
                    app.getIsOnline() == com.synefen.runtime.domain.enums.BooleanStatus.TRUE,
                    app.getNote());
            metaResponse.setFormMetaResponses(formMetaResponses);
            metaResponse.setDataSourceMetaResponses(dataSourceMetaResponses);

            return metaResponse;
        }).collect(Collectors.toList());
        return ResponseEntity.ok(appMetaResponses);
    }

    /**
     * The name filter is applied entirely inside buildApps; this method only wraps the result in a
     * RefreshAppCommand and hands it to the application meta service.
     */
    private void refreshApp(String appName) throws Exception {
        Collection<RefreshAppCommand.Application> commandApps = this.buildApps(appName);
        this.applicationMetaService.refresh(RefreshAppCommand.create(commandApps));
    }

    /**
     * Loads all applications, data sources and forms, each as a single page (page 1, size
     * Integer.MAX_VALUE), and then picks out each application's children in memory. Applications
     * that fail the name filter map to null and are dropped by the filter at the end of the
     * stream.
     */
    private Collection<RefreshAppCommand.Application> buildApps(String name) throws Exception {
        ApplicationDesignTimeService appService = DesignTimeServiceManager.applicationDesignTimeService();
        /**必需拿出所有的applications*/
        DataPackage<Application> applicationDataPackages = appService.query("", "", 1, Integer.MAX_VALUE);
        DataSourceDesignTimeService dataSourceService = DesignTimeServiceManager.dataSourceDesignTimeService();
        // Data sources and forms are queried with null arguments across all applications; they are
        // matched to their application further down.
        DataPackage<DataSource> dataSourceDataPackages = dataSourceService.query(null, null, 1, Integer.MAX_VALUE);

        FormDesignTimeService formService = DesignTimeServiceManager.formDesignTimeService();
        DataPackage<Form> formDataPackages = formService.query(null, null, 1, Integer.MAX_VALUE);


        return applicationDataPackages.datas.stream().map(application -> {
                    // Lower-casing both sides with Locale.ROOT keeps the substring test
                    // independent of the server's default locale.
                    boolean isMatched = !StringUtils.hasLength(name) || application.getName().toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT));
                    if (!isMatched) return null;

                    // The online flag is passed as true for every application built here.
                    RefreshAppCommand.Application app = RefreshAppCommand.Application.create(
                            application.getId(),
                            application.getName(),
                            true,
                            application.getDescription()
                    );

                    // When the data-source package is null, setDataSources is not called for this
                    // application.
                    if (dataSourceDataPackages != null) {
                        // A data source belongs to the application when its applicationid or its
                        // parentId equals the application id. hasLength screens out null or empty
                        // ids, so equals is never called on null.
                        Collection<RefreshAppCommand.DataSource> selectedDataSources = dataSourceDataPackages.datas.stream()
                                .filter(ds -> (StringUtils.hasLength(ds.getApplicationid()) && ds.getApplicationid().equals(application.getId())) ||
                                        (StringUtils.hasLength(ds.getParentId()) && ds.getParentId().equals(application.getId())))
                                .map(ds -> {
                                    // The connection details are bundled into a
                                    // JdbcConnectionSnapshot, and jsonProvider serializes it to
                                    // JSON; that string becomes the data source's config.
                                    JdbcConnectionSnapshot snapshot = JdbcConnectionSnapshot.create(ds.getDriverClass(),
                                            ds.getUrl(),
                                            ds.getUsername(),
                                            ds.getPassword(),
                                            ds.getPoolsize(),
                                            ds.getPathSuffix(),
                                            ds.getPath(),
                                            ds.getUrlPkgPrefixes(),
                                            ds.getTimeout()
                                    );
                                    String config = jsonProvider.getJson(snapshot);
                                    // The last argument is true only for the data source whose id
                                    // equals application.getDatasourceId(), which marks the
                                    // application's own data source.
                                    return RefreshAppCommand.DataSource.create(
                                            ds.getId(),
                                            ds.getName(),
                                            ds.getUseType(),
                                            ds.getDbType(),
                                            ds.getDriverClass(),
                                            config,
                                            ds.getId().equals(application.getDatasourceId())
                                    );
                                }).collect(Collectors.toList());
                        app.setDataSources(selectedDataSources);
                    }

                    if (formDataPackages != null) {
                        // Forms are selected by the same applicationid/parentId rule as data
                        // sources. Each form carries its mapped table name and a FormType from
                        // translate2FormType, and an unknown type code throws out of the whole
                        // build before any command is sent.
                        Collection<RefreshAppCommand.Form> selectedForms = formDataPackages.datas.stream()
                                .filter(fm -> (StringUtils.hasLength(fm.getApplicationid()) && fm.getApplicationid().equals(application.getId())) ||
                                        (StringUtils.hasLength(fm.getParentId()) && fm.getParentId().equals(application.getId())))
                                .map(fm -> RefreshAppCommand.Form.create(fm.getId(), fm.getName(), fm.getTableMapping()
                                        .getTableName(), translate2FormType(fm.getType())))
                                .collect(Collectors.toList());
                        app.setForms(selectedForms);
                    }
                    return app;
                }).filter(application -> application != null).collect(Collectors.toList());
    }

    /**
     * Takes every task from the design-time service in one page and converts each one into a
     * command Task. Each Task carries its application id and a script config, and no filtering is
     * done.
     */
    private Collection<RefreshTaskCommand.Task> buildTasks() throws Exception {
        TaskDesignTimeService taskService = DesignTimeServiceManager.taskDesignTimeService();
        DataPackage<Task> taskDataPackage = taskService.query(null, null, 1, Integer.MAX_VALUE);

        return taskDataPackage.getDatas().stream().map(tk -> {
            // StartupType.ValueOf turns the stored startup type into the enum; the period, the
            // terminate script and the task script are passed through unchanged.
            RefreshTaskCommand.TaskScriptConfig config =
                    RefreshTaskCommand.TaskScriptConfig.create(
                            StartupType.ValueOf(tk.getStartupType()),
                            tk.getPeriod(),
                            tk.getTerminateScript(), tk.getTaskScript());

            return RefreshTaskCommand.Task.create(
                    tk.getApplicationid(),
                    tk.getId(),
                    tk.getName(),
                    tk.getDescription(),
                    tk.getPath(),
                    config
            );
        }).collect(Collectors.toList());
    }

    /**
     * Maps the design-time form type codes, each a distinct power of two, to FormType; for
     * example, 16 gives SUBFORM and 4096 gives HOMEPAGE. Any other value, including a sum of codes
     * such as 3, throws SaasNoSupportException.
     */
    private FormType translate2FormType(int formType) {
        switch (formType) {
            case 1:
                return FormType.NORMAL;
            case 2:
                return FormType.FRAGMENT;
            case 16:
                return FormType.SUBFORM;
            case 256:
                return FormType.SEARCHFORM;
            case 4096:
                return FormType.HOMEPAGE;
            case 65536:
                return FormType.MAPPING;
            case 1048576:
                return FormType.TEMPLATEFORM;
            default:
                throw new SaasNoSupportException(String.format("不支持的FormType(%s)", formType));
        }
    }
}
