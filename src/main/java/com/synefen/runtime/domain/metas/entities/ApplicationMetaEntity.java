/*
 * Stores one design-time application. ApplicationMetaService loads it by appId or creates it.
 * refresh then overwrites the scalar fields and rebuilds both child lists from the command. The
 * children are owned through cascade and orphan removal, so dropping one from a list deletes its
 * row when the entity is saved.
 */
package com.synefen.runtime.domain.metas.entities;

import com.synefen.runtime.domain.enums.BooleanStatus;
import com.synefen.runtime.domain.metas.commands.RefreshAppCommand;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;
import lombok.Getter;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored meta of a design-time application, with its forms and data sources.
 */
@Entity
@Getter
public class ApplicationMetaEntity {
    /**
     * Generated UUID that serves only as the row key. It is separate from appId, the design-time
     * id that lookups use.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;
    private String appId;
    private String name;
    @Enumerated(EnumType.STRING)
    private BooleanStatus isOnline;
    private String note;

    /**
     * Eager, so a loaded meta arrives with its forms. The join column sits in the form table, and
     * the order column keeps the forms in command order.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @JoinColumn(name = "application_meta_id")
    @OrderColumn
    private List<FormMetaEntity> formMetas = new ArrayList<>();

    /**
     * Same mapping as the forms: eager, owned, and ordered as the command lists the data sources.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
    @JoinColumn(name = "application_meta_id")
    @OrderColumn
    private List<DataSourceMetaEntity> dataSourceMetas = new ArrayList<>();

    /**
     * Takes the values of the design-time application; its forms and data sources replace the
     * stored ones.
     */
    public void refresh(RefreshAppCommand.Application app) {
        this.appId = app.getId();
        this.name = app.getName();
        this.isOnline = BooleanStatus.of(app.isOnline());
        this.note = app.getDescription();
        // The same list is cleared rather than replaced, so orphan removal deletes the previous
        // forms on save. Every form is then inserted anew with a fresh generated id.
        this.formMetas.clear();
        app.getForms().forEach(form -> this.formMetas.add(new FormMetaEntity(form)));
        // Data sources are rebuilt the same way. If any of them has an unknown type name, the
        // constructor throws partway through the rebuild.
        this.dataSourceMetas.clear();
        app.getDataSources().forEach(ds -> this.dataSourceMetas.add(new DataSourceMetaEntity(ds)));
    }
}
