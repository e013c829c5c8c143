/*
 * TaskMetaService matches each Task to a stored meta by its id. TaskMetaEntity.refresh then copies
 * the task's fields and its TaskScriptConfig into that meta.
 */
package com.synefen.runtime.domain.metas.commands;

import com.synefen.runtime.domain.metas.entities.enums.StartupType;
import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.Collection;

/**
 * The design-time tasks to store as task metas.
 */
@Getter
@AllArgsConstructor(staticName = "create")
public class RefreshTaskCommand {
    private final Collection<Task> tasks;

    @Getter
    @AllArgsConstructor(staticName = "create")
    public static class Task {
        private final String appId;
        private final String id;
        private final String name;
        private final String description;
        private final String path;
        /**
         * Must not be null: TaskMetaEntity.refresh reads all four of its values.
         */
        private final TaskScriptConfig config;
    }

    @Getter
    @AllArgsConstructor(staticName = "create")
    public static class TaskScriptConfig {
        private final StartupType startupType;
        /**
         * Copied unchanged into the meta; MetaControllerTests expects 1440 for its sample task.
         */
        private final int period;
        private final String terminateScript;
        private final String taskScript;
    }
}
