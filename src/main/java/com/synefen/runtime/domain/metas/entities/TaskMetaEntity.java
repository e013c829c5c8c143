/*
 * Stores one design-time task. TaskMetaService finds it by taskId or creates an empty one through
 * the implicit no-arg constructor. refresh then overwrites every field except the generated id, so
 * each task keeps a single row across refreshes.
 */
package com.synefen.runtime.domain.metas.entities;

import com.synefen.runtime.domain.metas.commands.RefreshTaskCommand;
import com.synefen.runtime.domain.metas.entities.enums.StartupType;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import lombok.Getter;

/**
 * The stored meta of a design-time task, with its script config.
 */
@Entity
@Getter
public class TaskMetaEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;
    /**
     * The design-time task id, which TaskMetaService matches on. The generated id is only the row
     * key.
     */
    private String taskId;
    private String appId;
    private String name;
    private String description;
    private String path;
    @Enumerated(EnumType.STRING)
    private StartupType startupType;
    private int period;
    /**
     * Both scripts are Lob, because they are free-form code text of any length.
     */
    @Lob
    private String terminateScript;
    @Lob
    private String taskScript;

    /**
     * There is no constructor taking a task, so this method is the only way values reach a
     * TaskMetaEntity.
     */
    public void refresh(RefreshTaskCommand.Task task) {
        this.taskId = task.getId();
        this.appId = task.getAppId();
        this.name = task.getName();
        this.description = task.getDescription();
        this.path = task.getPath();
        // If getConfig() returns null this throws here, after the name and path are set but before
        // any config values are. The transaction then rolls the refresh back.
        this.startupType = task.getConfig().getStartupType();
        this.period = task.getConfig().getPeriod();
        this.terminateScript = task.getConfig().getTerminateScript();
        this.taskScript = task.getConfig().getTaskScript();
    }
}
