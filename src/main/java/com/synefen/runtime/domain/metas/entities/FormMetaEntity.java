/*
 * Stores one form of an application. A new instance is created from a design-time Form on every
 * ApplicationMetaEntity refresh, and its row joins the application by application_meta_id.
 */
package com.synefen.runtime.domain.metas.entities;

import com.synefen.runtime.domain.metas.commands.RefreshAppCommand;
import com.synefen.runtime.domain.metas.entities.enums.FormType;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Entity
@Getter
@NoArgsConstructor
public class FormMetaEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;
    private String formId;
    private String name;
    private String tableName;
    /**
     * Stored by constant name, so renaming a FormType constant leaves the older rows unreadable.
     */
    @Enumerated(EnumType.STRING)
    private FormType formType;

    /**
     * The no-arg constructor exists for JPA. This one copies the four form values, and its id is
     * generated on save.
     */
    public FormMetaEntity(RefreshAppCommand.Form form) {
        this.formId = form.getId();
        this.name = form.getName();
        this.tableName = form.getTableName();
        this.formType = form.getFormType();
    }
}
